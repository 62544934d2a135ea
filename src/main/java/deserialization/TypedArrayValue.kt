package deserialization

import app.classdata.ArrayValue
import constants.ConstantValue
import types.KotlinType

/**
 * An array argument whose type is the parameter's declared array type.
 */
class TypedArrayValue(type: KotlinType, value: List<ConstantValue<*>>) : ArrayValue(type, ArrayList(value))
