// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package uh

import kotlin.coroutines.CoroutineContext

/**
 * Wraps a collector a for one collection in context b. After releaseIntercepted the collection is over and further
 * values are refused.
 */
class r_2(@JvmField val a: th.f<Any?>, @JvmField val b: CoroutineContext) : th.f<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "emit after the collection ended" }
        a.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
