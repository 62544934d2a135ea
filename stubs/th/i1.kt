// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package th

/** A stream that always has a current value (a marker: no members of its own). */
interface i1 : e<Any?>
