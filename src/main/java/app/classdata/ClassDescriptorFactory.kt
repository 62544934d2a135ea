/*
 * Builds class descriptors through a memoized function from the storage manager, so each class is
 * built once and reused. resolveClass wraps its arguments in a ClassKey, and that key compares
 * only the classId. A later call with the same classId but different classData therefore gets the
 * cached descriptor back.
 */
package app.classdata

import app.signature2.FunctionWrapper
import a2.g as Components
import app.util.MemoizedFunction
import app.util.LockBasedStorageManager as StorageManager
import builtins.StandardNames
import collections.SingletonSets
import names.ClassId
import nf.f as ClassDescriptor

class ClassDescriptorFactory(val components: Components) {
    val classDescriptors: MemoizedFunction =
        (components.storageManager as StorageManager).createMemoizedFunction(FunctionWrapper(this, 19))

    fun resolveClass(classId: ClassId, classData: ClassData?): ClassDescriptor? {
        val key = ClassKey(classId, classData)
        return classDescriptors.invoke(key) as ClassDescriptor?
    }

    companion object {
        @JvmField
        val nonDeserializedClassIds: Set<ClassId> =
            SingletonSets.of(ClassId.of(StandardNames.defaultName.toFqName()))
    }
}
