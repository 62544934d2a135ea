// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package uh

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The block of a combine: collects every stream of a at once and, once each has sent a value, hands the latest
 * values (in an array from b, or a plain one) to the step c with the collector d after every new value.
 */
class k_2(
    @JvmField val a: Array<th.e<*>>,
    @JvmField val b: Function0<Array<Any?>?>,
    @JvmField val c: Function3<th.f<Any?>, Array<Any?>, Continuation<Any?>, Any?>,
    @JvmField val d: th.f<Any?>,
    @JvmField val e: Continuation<*>?
) : Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        val step = c as suspend (th.f<Any?>, Array<Any?>) -> Any?
        val block: suspend () -> Any? = {
            coroutineScope {
                val latest = arrayOfNulls<Any?>(a.size)
                val seen = BooleanArray(a.size)
                val lock = Mutex()
                for (i in a.indices) {
                    launch {
                        (a[i] as th.e<Any?>).collect(object : th.f<Any?> {
                            override suspend fun emit(value: Any?) {
                                lock.withLock {
                                    latest[i] = value
                                    seen[i] = true
                                    if (seen.all { it }) {
                                        val values = b() ?: arrayOfNulls<Any?>(a.size)
                                        System.arraycopy(latest, 0, values, 0, a.size)
                                        step(d, values)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
