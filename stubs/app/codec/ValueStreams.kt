// Stand-in for kotlinx.coroutines' flow internals under renamed names (not served under these names): only what the
// app calls.
package app.codec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun interface ValueCollector<in T> {
    suspend fun emit(value: T)
}

interface ValueStream<out T> {
    suspend fun collect(collector: ValueCollector<T>)
}

/** A stream that several collectors share. */
interface SharedValueStream<out T> {
    suspend fun collect(collector: ValueCollector<T>)
}

/** Runs the suspend action (compiled form: value, continuation) on each value, then passes the value on. */
open class ActionCollector<T>(
    private val downstream: ValueCollector<T>,
    private val action: Function2<T, Continuation<Unit>, Any?>
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            @Suppress("UNCHECKED_CAST")
            action.invoke(value, continuation as Continuation<Unit>)
        }
        downstream.emit(value)
    }
}

/** As ActionCollector, for a shared stream. */
class SharedActionCollector<T>(downstream: ValueCollector<T>, action: Function2<T, Continuation<Unit>, Any?>) :
    ActionCollector<T>(downstream, action)
