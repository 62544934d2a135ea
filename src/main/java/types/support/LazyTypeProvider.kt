/*
 * Computes a value on each invocation, chosen by kind. Kind 0 builds a type from owner's
 * constructor with no arguments and a scope wrapped around qf.g(this, 0). Any other kind maps each
 * member of owner through b_5 with argument and collects the results.
 */
package types.support

import java.util.Collections

@Suppress("UNCHECKED_CAST")
class LazyTypeProvider(
    @JvmField val owner: qf.p_2?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {

        return when (kind) {
            0 -> {
                val attributes: ch.o0_2 = ch.o0_2.d
                val constructor: ch.s0 = (owner as qf.j_2).l()
                val arguments: List<Nothing> = Collections.emptyList()
                val getScope = qf.g(this, 0)
                val storageManager: bh.b_2 = bh.l_2.e
                // The trailing false and the empty argument list are passed as they stand; the
                // scope is built from bh.l_2.e rather than computed here.
                ch.d0_2.e(attributes, constructor, arguments, vg.j_2(storageManager, getScope), false)
            }

            else -> {
                val result = mh.k_2()
                for (member in (owner as qf.v_2).e() as Collection<nf.u_2>) {
                    result.add(member.b_5(argument as ch.c1_2))
                }
                result
            }
        }
    }
}
