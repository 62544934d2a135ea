// Stand-in for kotlin-reflect's metadata protobuf messages (renamed package, not served): only what the app calls.
package proto

import message.ProtoMessage

open class ProtoFunction : ProtoMessage()

open class ProtoFunctionMessage : ProtoMessage()

open class ProtoProperty : ProtoMessage()

open class ProtoConstructor : ProtoMessage()

open class ProtoTypeParameter : ProtoMessage()

open class ProtoValueParameter : ProtoMessage()

/** An annotation: its class (an index into the name table) and its arguments. */
class ProtoAnnotation(val typeIndex: Int, val argumentList: List<Argument>) : ProtoMessage() {
    class Argument(val nameIndex: Int, val value: ProtoValue)

    val argumentCount: Int
        get() = argumentList.size
}

/** An annotation argument value; which fields are set depends on [type]. */
class ProtoValue(val type: Type) : ProtoMessage() {
    enum class Type { BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY }

    var flags: Int = 0
    var numericValue: Long = 0
    var floatValue: Float = 0f
    var doubleValue: Double = 0.0
    var stringValue: Int = 0
    var classId: Int = 0
    var arrayDimensionCount: Int = 0
    var enumName: Int = 0
    var annotation: ProtoAnnotation = ProtoAnnotation(0, emptyList())
    var arrayElementList: List<ProtoValue> = emptyList()

    val arrayElementCount: Int
        get() = arrayElementList.size

    fun getArrayElement(index: Int): ProtoValue = arrayElementList[index]
}
