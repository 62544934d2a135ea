// Stand-in for kotlin-reflect's annotation and constant loader interface (renamed package, not served): only what the
// app calls.
package deserialization

import annotations.AnnotationWithArgs
import constants.ConstantValue
import containers.ProtoContainer
import message.ProtoMessage
import metadata.NameResolver
import proto.ProtoConstructor
import proto.ProtoFunction
import proto.ProtoProperty
import proto.ProtoTypeParameter
import proto.ProtoValueParameter
import types.KotlinType

enum class AnnotatedCallableKind { FUNCTION, PROPERTY, PROPERTY_GETTER, PROPERTY_SETTER }

/** A container whose own message carries the annotations. */
class MessageContainer(val proto: ProtoMessage, nameResolver: NameResolver) : ProtoContainer(nameResolver)

interface AnnotationLoader {
    fun loadClassAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: AnnotatedCallableKind): List<AnnotationWithArgs>
    fun loadTypeParameterAnnotations(proto: ProtoTypeParameter, nameResolver: NameResolver): List<AnnotationWithArgs>
    fun loadFunctionAnnotations(container: ProtoContainer, proto: ProtoFunction): List<AnnotationWithArgs>
    fun loadPropertyAnnotations(container: MessageContainer): List<AnnotationWithArgs>
    fun loadDefaultValue(container: ProtoContainer, proto: ProtoProperty, expectedType: KotlinType): ConstantValue<*>?
    fun loadTypeAnnotations(container: ProtoContainer, proto: ProtoProperty): List<AnnotationWithArgs>
    fun loadNullDefaultValue(container: ProtoContainer, proto: ProtoProperty, expectedType: KotlinType): ConstantValue<*>?
    fun loadConstructorAnnotations(proto: ProtoConstructor, nameResolver: NameResolver): List<AnnotationWithArgs>
    fun loadValueParameterAnnotations(container: ProtoContainer, callableProto: ProtoMessage, kind: AnnotatedCallableKind, parameterIndex: Int, proto: ProtoValueParameter): List<AnnotationWithArgs>
    fun loadPropertyDelegateAnnotations(container: ProtoContainer, proto: ProtoProperty): List<AnnotationWithArgs>
    fun loadCallableAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: AnnotatedCallableKind): List<AnnotationWithArgs>
}
