// Stand-in for kotlin-reflect's annotation descriptor with its arguments (renamed package, not served): only what the
// app calls.
package annotations

import constants.ConstantValue
import descriptors.SourceElement
import names.Name
import types.KotlinType

class AnnotationWithArgs(val type: KotlinType, val allValueArguments: Map<Name, ConstantValue<*>>, val source: SourceElement) {
    override fun toString(): String = "@$type$allValueArguments"
}
