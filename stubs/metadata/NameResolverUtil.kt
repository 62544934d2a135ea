// Stand-in for kotlin-reflect's name table helpers (not served under this name): only what the app calls.
package metadata

import names.CacheKey
import names.ClassId
import names.Name

/** The class id of "package/path/Outer.Inner": the package before the last slash, the dotted class name after it. */
fun NameResolver.getClassId(index: Int): ClassId {
    val name = getQualifiedClassName(index)
    val slash = name.lastIndexOf('/')
    return ClassId(CacheKey(if (slash < 0) "" else name.substring(0, slash).replace('/', '.')), CacheKey(name.substring(slash + 1)))
}

fun NameResolver.getName(index: Int): Name = Name(getString(index))
