@file:JvmName("AdsSdkHelperCalls")

package analytics

import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

/*
 * Event names built through the default instance, as Kotlin callers write it
 * (AdsSdkHelper.getDefaultInstance().buildEventNameWithId(...)); the builder is static.
 */

fun AdsSdkHelper.buildEventNameWithId(sessionId: Int, eventType: AppsKitSDKEventType, eventName: String): String =
    AdsSdkHelper.buildEventNameWithId(sessionId, eventType, eventName)
