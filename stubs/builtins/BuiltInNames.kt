// Stand-in for kotlin-reflect's built-in class names (renamed package, not served): only what the app calls.
package builtins

import names.CacheKey

object BuiltInNames {
    /** kotlin.reflect.KClass, the type of a class literal argument. */
    @JvmField
    val classLiteral = CacheKey("kotlin.reflect.KClass")
}
