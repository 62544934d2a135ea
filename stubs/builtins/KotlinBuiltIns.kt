// Stand-in for kotlin-reflect's built-in types (renamed package, not served): only what the app calls.
package builtins

import descriptors.ClassDescriptor
import names.CacheKey
import types.KotlinType

/** A built-in type by its dotted name, with its type arguments (kotlin.Array<T> has one). */
data class BuiltInType(val fqName: CacheKey, val arguments: List<KotlinType> = emptyList()) : KotlinType, kotlintypes.TypeConstructor {
    override fun getConstructor(): kotlintypes.TypeConstructor = this

    override fun getParameters(): List<*> = arguments

    override fun toString(): String = if (arguments.isEmpty()) fqName.name else "${fqName.name}$arguments"
}

class KotlinBuiltIns {
    val anyType: KotlinType = getBuiltInType("Any")

    /** The type kotlin.<name>, e.g. "Int" or "String". */
    fun getBuiltInType(name: String): KotlinType = BuiltInType(CacheKey("kotlin.$name"))

    /** The element type of an array type: the argument of kotlin.Array, or the primitive of IntArray and the like. */
    fun getArrayElementType(arrayType: KotlinType): KotlinType {
        val type = arrayType as? BuiltInType ?: throw IllegalStateException("not an array type: $arrayType")
        if (type.fqName.name == "kotlin.Array") {
            return type.arguments.singleOrNull() ?: throw IllegalStateException("kotlin.Array without an element type")
        }
        val name = type.fqName.name
        if (name.startsWith("kotlin.") && name.endsWith("Array")) {
            return getBuiltInType(name.removePrefix("kotlin.").removeSuffix("Array"))
        }
        throw IllegalStateException("not an array type: $arrayType")
    }

    companion object {
        @JvmStatic
        fun isConstructedFrom(descriptor: ClassDescriptor, fqName: CacheKey): Boolean = descriptor.fqName == fqName
    }
}
