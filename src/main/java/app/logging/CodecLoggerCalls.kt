@file:JvmName("CodecLoggerCalls")

package app.logging

/*
 * The purchase flags read and set through the daily instance, as Kotlin callers write it
 * (CodecLogger.getDailyInstance().isProPurchased()). The flags live in the preferences, not in the
 * instance, so each call goes to the companion's.
 */

fun CodecLogger.isProPurchased(): Boolean = CodecLogger.isProPurchased()

val CodecLogger.isProPurchased: Boolean
    @JvmName("proPurchased") get() = CodecLogger.isProPurchased()

fun CodecLogger.isAdRemoved(): Boolean = CodecLogger.isAdRemoved()

fun CodecLogger.setAdRemoved(removed: Boolean) = CodecLogger.setAdRemoved(removed)
