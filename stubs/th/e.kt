// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package th

/** A cold stream: each collect runs it again and hands every value to the collector. */
interface e<T> {
    suspend fun collect(collector: f<T>)
}
