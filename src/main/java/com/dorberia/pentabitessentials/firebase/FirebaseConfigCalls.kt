@file:JvmName("FirebaseConfigCalls")

package com.dorberia.pentabitessentials.firebase

/*
 * The ads-removed flag set through the instance, as Kotlin callers write it
 * (FirebaseConfig.getInstance().setAdsRemoved(...)); the flag is static, so the call goes there.
 */

fun FirebaseConfig.setAdsRemoved(removed: Boolean) = FirebaseConfig.setAdsRemoved(removed)
