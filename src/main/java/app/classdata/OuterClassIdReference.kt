/*
 * Function object that maps a ClassId to its outer ClassId.
 */
package app.classdata

import names.ClassId

object OuterClassIdReference : (ClassId) -> ClassId? {
    override fun invoke(p: ClassId): ClassId? {
        return p.getOuterClassId()
    }
}
