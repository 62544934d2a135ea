// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package th

import kotlin.jvm.internal.Ref

/** Counts the values that pass (in a) and hands each on to the downstream collector b. */
class e0_2(@JvmField val a: Ref.IntRef, @JvmField val b: f<Any?>) : f<Any?> {
    override suspend fun emit(value: Any?) {
        a.element++
        b.emit(value)
    }
}
