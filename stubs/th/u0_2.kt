// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package th

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The step of a two-stream combine: calls the suspending transform a on the latest two values and emits its result
 * to the collector.
 */
class u0_2(
    @JvmField val a: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val b: Continuation<*>?
) : Function3<f<Any?>, Array<Any?>, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: f<Any?>, values: Array<Any?>, completion: Continuation<Any?>): Any? {
        val transform = a as suspend (Any?, Any?) -> Any?
        val block: suspend () -> Any? = { collector.emit(transform(values[0], values[1])) }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
