// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package th

object v0 {
    /** The array factory of a combine: null means "a plain array of the flows' count". */
    @JvmField
    val g: Function0<Array<Any?>?> = { null }
}
