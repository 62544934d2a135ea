/*
 * Wraps an ArrayList as a constant value, built from its element type.
 */
package app.classdata

import types.KotlinType
import constants.ConstantValue
import constants.ValueFactory

open class ArrayValue(val type: KotlinType, value: ArrayList<*>) :
    ConstantValue<ArrayList<*>>(value, ValueFactory(type, 1))
