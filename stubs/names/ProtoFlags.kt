// Stand-in for kotlin-reflect's metadata flag fields (renamed package, not served): only what the app calls.
package names

/** One bit of a flags value. */
class ProtoFlag(private val bit: Int) {
    fun get(flags: Int): Boolean = flags and (1 shl bit) != 0
}

object ProtoFlags {
    /** Set on an annotation argument value of an unsigned type. */
    @JvmField
    val IS_UNSIGNED = ProtoFlag(0)
}
