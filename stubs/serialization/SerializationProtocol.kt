// Stand-in for kotlin-reflect's serializer extension protocol (renamed package, not served): only what the app calls.
package serialization

import proto.ProtoAnnotation
import proto.ProtoValue

/** One extension field of a metadata message; identity is the key. */
class ProtoExtension<T>(val name: String) {
    override fun toString(): String = name
}

open class SerializationProtocol {
    val classAnnotation = ProtoExtension<List<ProtoAnnotation>>("classAnnotation")
    val constructorAnnotation = ProtoExtension<List<ProtoAnnotation>>("constructorAnnotation")
    val functionAnnotation = ProtoExtension<List<ProtoAnnotation>>("functionAnnotation")
    val functionMessageAnnotation = ProtoExtension<List<ProtoAnnotation>>("functionMessageAnnotation")
    val propertyAnnotation = ProtoExtension<List<ProtoAnnotation>>("propertyAnnotation")
    val propertyGetterAnnotation = ProtoExtension<List<ProtoAnnotation>>("propertyGetterAnnotation")
    val propertySetterAnnotation = ProtoExtension<List<ProtoAnnotation>>("propertySetterAnnotation")
    val containerAnnotation = ProtoExtension<List<ProtoAnnotation>>("containerAnnotation")
    val parameterAnnotation = ProtoExtension<List<ProtoAnnotation>>("parameterAnnotation")
    val typeParameterAnnotation = ProtoExtension<List<ProtoAnnotation>>("typeParameterAnnotation")
    val defaultValue = ProtoExtension<ProtoValue>("defaultValue")
}
