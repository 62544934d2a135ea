// Stand-in for kotlin-reflect's error descriptors (renamed package, not served): only what the app calls.
package errors

import builtins.BuiltInType
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ConstructorDescriptor
import names.CacheKey
import types.KotlinType

object ErrorUtils {
    /** A class that could not be resolved. */
    class ErrorClass(reason: String) : ClassDescriptor {
        override val fqName = CacheKey("<error: $reason>")
        override val kind = ClassKind.CLASS
        override val constructors: Collection<ConstructorDescriptor> = emptyList()
        override val defaultType: KotlinType = BuiltInType(fqName)
    }

    @JvmStatic
    fun isError(descriptor: ClassDescriptor?): Boolean = descriptor == null || descriptor is ErrorClass
}
