// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package th

/** A stream that checks for cancellation itself (a marker: no members of its own). */
interface y0_2<T> : e<T>
