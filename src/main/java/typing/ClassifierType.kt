/*
 * Exposes a class descriptor as a TypeSource whose type is computed on each access, with equality
 * and hashing based only on the descriptor.
 */
package typing

import ch.a0_2
import nf.f

class ClassifierType(val classDescriptor: f) : TypeSource {

    override val type: a0_2 get() = classDescriptor.f()

    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassifierType)?.classDescriptor
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString() = "Class{${classDescriptor.f()}}"

}
