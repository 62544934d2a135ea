// Stand-in for kotlin-reflect's compile-time constant values (renamed package, not served): only what the app calls.
package constants

import annotations.AnnotationWithArgs
import builtins.BuiltInNames
import builtins.BuiltInType
import descriptors.Module
import names.ClassId
import names.Name
import types.KotlinType

class ByteValue(value: Byte) : ConstantValue<Byte>(value, null) {
    override fun getType(module: Module): KotlinType = module.builtIns.getBuiltInType("Byte")
}

class CharValue(value: Char) : ConstantValue<Char>(value, null) {
    override fun getType(module: Module): KotlinType = module.builtIns.getBuiltInType("Char")
}

class ShortValue(value: Short) : ConstantValue<Short>(value, null) {
    override fun getType(module: Module): KotlinType = module.builtIns.getBuiltInType("Short")
}

class IntValue(value: Int) : ConstantValue<Int>(value, null) {
    override fun getType(module: Module): KotlinType = module.builtIns.getBuiltInType("Int")
}

class LongValue(value: Long) : ConstantValue<Long>(value, null) {
    override fun getType(module: Module): KotlinType = module.builtIns.getBuiltInType("Long")
}

class StringValue(value: String) : ConstantValue<String>(value, null) {
    override fun getType(module: Module): KotlinType = module.builtIns.getBuiltInType("String")
}

/** A Float, Double or Boolean constant. */
class PrimitiveValue<T : Any>(value: T) : ConstantValue<T>(value, null) {
    override fun getType(module: Module): KotlinType = module.builtIns.getBuiltInType(value::class.javaObjectType.simpleName.let {
        if (it == "Integer") "Int" else it
    })
}

/** An unsigned constant, kept in the signed type of the same width (UByte in a Byte, and so on). */
class UnsignedValue<T : Any>(value: T) : ConstantValue<T>(value, null) {
    override fun getType(module: Module): KotlinType = module.builtIns.getBuiltInType(
        when (value) {
            is Byte -> "UByte"
            is Short -> "UShort"
            is Int -> "UInt"
            else -> "ULong"
        }
    )
}

class EnumValue(val enumClassId: ClassId, val enumEntryName: Name) : ConstantValue<Pair<ClassId, Name>>(Pair(enumClassId, enumEntryName), null) {
    override fun getType(module: Module): KotlinType =
        module.findClass(enumClassId)?.defaultType ?: ErrorValue("Containing class for error-class based enum entry $enumClassId.$enumEntryName").getType(module)
}

/** A class literal: the class and how many Array<> levels wrap it. */
class KClassValue(val classId: ClassId, val arrayDimensions: Int) : ConstantValue<ClassId>(classId, null) {
    override fun getType(module: Module): KotlinType = BuiltInType(BuiltInNames.classLiteral)
}

class AnnotationValue(value: AnnotationWithArgs) : ConstantValue<AnnotationWithArgs>(value, null) {
    override fun getType(module: Module): KotlinType = value.type
}

/** A value that could not be read, with the reason. */
class ErrorValue(val message: String) : ConstantValue<Unit>(Unit, null) {
    override fun getType(module: Module): KotlinType = errors.ErrorUtils.ErrorClass(message).defaultType

    override fun toString(): String = message
}
