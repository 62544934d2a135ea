// Stand-in for kotlin-reflect's descriptor helpers (renamed package, not served): only what the app calls.
package resolve

import descriptors.ClassDescriptor
import descriptors.ClassKind

object DescriptorUtils {
    @JvmStatic
    fun isKindOf(descriptor: ClassDescriptor?, kind: ClassKind): Boolean = descriptor != null && descriptor.kind == kind
}
