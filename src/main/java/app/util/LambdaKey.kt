/*
 * Pairs a CacheKey with a no-argument callback; equals requires the exact same class and, like
 * hashCode, compares only the key, ignoring the callback.
 */
package app.util

import app.cache.CacheKey

class LambdaKey(key: CacheKey, init: () -> Unit) {
    @JvmField val function: () -> Unit = init
    val key: CacheKey = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return !(other == null || LambdaKey::class.java != other.javaClass) && key ==
                (other as LambdaKey).key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
