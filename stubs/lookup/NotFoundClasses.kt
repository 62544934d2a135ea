// Stand-in for kotlin-reflect's placeholders for classes missing from the module (renamed package, not served): only
// what the app calls.
package lookup

import builtins.BuiltInType
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ConstructorDescriptor
import names.CacheKey
import names.ClassId
import types.KotlinType
import java.util.concurrent.ConcurrentHashMap

class NotFoundClasses {
    /** A class the module does not have: a plain class without constructors. */
    class MissingClass(classId: ClassId) : ClassDescriptor {
        override val fqName = CacheKey(classId.packageFqName.name.let { if (it.isEmpty()) "" else "$it." } + classId.relativeClassName.name)
        override val kind = ClassKind.CLASS
        override val constructors: Collection<ConstructorDescriptor> = emptyList()
        override val defaultType: KotlinType = BuiltInType(fqName)
    }

    private val classes = ConcurrentHashMap<ClassId, ClassDescriptor>()

    /** The same placeholder for the same id. */
    fun getClass(classId: ClassId): ClassDescriptor = classes.getOrPut(classId) { MissingClass(classId) }
}
