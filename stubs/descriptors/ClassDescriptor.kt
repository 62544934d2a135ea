// Stand-in for kotlin-reflect's class, constructor, parameter and module descriptors (renamed package, not served):
// only what the app calls.
package descriptors

import builtins.KotlinBuiltIns
import names.CacheKey
import names.ClassId
import names.Name
import types.KotlinType

enum class ClassKind { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }

interface ValueParameterDescriptor {
    val name: Name
    val type: KotlinType
}

interface ConstructorDescriptor {
    val valueParameters: List<ValueParameterDescriptor>
}

interface ClassDescriptor {
    val fqName: CacheKey
    val kind: ClassKind
    val constructors: Collection<ConstructorDescriptor>
    val defaultType: KotlinType
}

/** The classes one module sees, with its built-in types. */
interface Module {
    val builtIns: KotlinBuiltIns

    /** The class with this id, or null when the module does not have it. */
    fun findClass(classId: ClassId): ClassDescriptor?
}
