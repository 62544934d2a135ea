// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package th

/** A stream that is collected inside a scope of its own (a marker: no members of its own). */
interface o_2<T> : e<T>
