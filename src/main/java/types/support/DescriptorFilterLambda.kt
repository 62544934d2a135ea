/*
 * A one-argument predicate: kind 0 always yields null; any other kind accepts a type only when
 * ch.c_2.j rejects it and its declaration is an nf.u0_2 whose d_5() differs from descriptor.
 */
package types.support

import kotlin.jvm.internal.Lambda

class DescriptorFilterLambda(
    @JvmField val descriptor: ah.u_2,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(v: Any?): Any? = when (kind) {
        0 -> null
        else -> {
            val type = (v as ch.h1_2)
            !ch.c_2.j(type) && type.s0().d().let { declarationDescriptor ->
                declarationDescriptor is nf.u0_2 && declarationDescriptor.d_5() != descriptor
            }
        }
    }
}
