/*
 * Lookup key whose equality and hash use only classId, so the attached classData never tells two
 * keys apart.
 */
package app.classdata

import names.ClassId

class ClassKey(val classId: ClassId, val classData: ClassData?) {
    override fun equals(other: Any?): Boolean {
        if (other !is ClassKey) {
            return false
        }
        val otherClassId = (other as ClassKey).classId
        return this.classId == otherClassId
    }

    override fun hashCode(): Int {
        return classId.hashCode()
    }
}
