// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package uh

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The block run in a collection's scope: collects the stream a into the collector b. */
class n_2(
    @JvmField val a: th.o_2<*>,
    @JvmField val b: th.f<Any?>,
    @JvmField val c: Continuation<*>?
) : Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { (a as th.e<Any?>).collect(b) }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
