/*
 * Type constructor backed by a type alias descriptor: parameters come from its r (throwing when
 * unset), e() forwards to C0()'s constructor, and f() always returns true.
 */
package types.support

class TypeAliasConstructor(
    @JvmField val typeAliasDescriptor: ah.u_2
) : ch.s0 {
    override fun getParameters() = typeAliasDescriptor.r
        ?: throw UninitializedPropertyAccessException("lateinit property typeConstructorParameters has not been initialized")

    override fun e() = typeAliasDescriptor.C0().s0().e()

    override fun f() = true

    override fun d(): nf.i_2 {
        return typeAliasDescriptor
    }

    override fun c(): kf.i_2 {
        return sg.d_2.e(typeAliasDescriptor)
    }

    override fun toString() = "[typealias ${typeAliasDescriptor.getName().c()}]"
}
