// Stand-in for kotlin-reflect's storage manager (renamed package, not served): only what the app calls.
package storage

import java.util.concurrent.ConcurrentHashMap

class StorageManager(val debugName: String) {
    private object NullValue

    /** A function that computes each key's value once and then returns the stored one (null values included). */
    fun <K, V> createMemoizedFunction(compute: (K) -> V): (K) -> V {
        val values = ConcurrentHashMap<Any, Any>()
        return { key ->
            val stored = values.getOrPut(key ?: NullValue) { compute(key) ?: NullValue }
            @Suppress("UNCHECKED_CAST")
            (if (stored === NullValue) null else stored) as V
        }
    }

    override fun toString(): String = debugName
}
