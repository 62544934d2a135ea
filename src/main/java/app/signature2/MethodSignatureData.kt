/*
 * Holds a method's return type, value parameters, type parameters and errors. Equality, hash and
 * string form cover all four, with receiver type and stable-name flag fixed at null and false.
 */
package app.signature2

import app.types.KotlinType

class MethodSignatureData(@JvmField val returnType: KotlinType,
                          @JvmField val valueParameters: List<*>,
                          @JvmField val typeParameters: ArrayList<*>,
                          @JvmField val errors: List<*>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodSignatureData) return false

        if (returnType != other.returnType) return false
        if (null != null) return false
        if (valueParameters != other.valueParameters) return false
        if (typeParameters != other.typeParameters) return false
        if (errors != other.errors) return false

        return true
    }

    /**
     * Fields are mixed in the same order equals compares them, and each fixed slot still
     * multiplies by 31, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = returnType.hashCode()
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + valueParameters.hashCode()
        result = 31 * result + typeParameters.hashCode()
        // hasStableParameterNames is always false and adds nothing
        result = 31 * result
        result = 31 * result + errors.hashCode()
        return result
    }

    override fun toString(): String {
        // The receiver type and stable-name flag are printed as constants.
        return "MethodSignatureData(returnType=$returnType, receiverType=null, valueParameters=$valueParameters, typeParameters=$typeParameters, hasStableParameterNames=false, errors=$errors)"
    }
}
