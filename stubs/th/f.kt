// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package th

/** Receives the values of a stream, one emit call each. */
fun interface f<T> {
    suspend fun emit(value: T)
}
