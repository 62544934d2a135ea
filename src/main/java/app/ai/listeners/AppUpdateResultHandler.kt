/*
 * Receives an AppUpdateInfo through the function type and, depending on the caseId fixed at
 * construction, may start a Play Core update flow on the activity's appUpdateManager. It passes
 * the activity's updateRequestCode so the flow's result comes back to that same activity. Case 0
 * acts only when the availability code is 3 and uses the overload that takes an int update type.
 * Any other caseId acts only when availability is 2 and update type 1 is allowed, and it builds
 * AppUpdateOptions instead.
 */
package app.ai.listeners

import android.content.IntentSender
import com.example.appboilerplate.ai_module.MainAI2Activity
import com.google.android.play.core.appupdate.AppUpdateManager as AppUpdateFlow
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

class AppUpdateResultHandler(private val activity: MainAI2Activity, private val caseId: Int) :
    (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        when (caseId) {
            0 -> {
                MainAI2Activity.DEFAULT_FLAG_VALUE

                if (appUpdateInfo.updateAvailability() == 3) {
                    // Case 0 passes no availability check beyond code 3, so a flow is requested
                    // even if the allowed update types were never queried.
                    try {
                        (activity.appUpdateManager as AppUpdateFlow).startUpdateFlowForResult(
                            appUpdateInfo, 1,
                            activity,
                            activity.updateRequestCode
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // A SendIntentException is only printed, so a failed launch leaves the
                        // activity running with no update prompt and no retry.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                MainAI2Activity.DEFAULT_FLAG_VALUE

                if ((appUpdateInfo.updateAvailability() == 2
                            && appUpdateInfo.isUpdateTypeAllowed(1))
                ) {
                    // Both conditions must hold. For example, availability 2 with type 1
                    // disallowed starts nothing and throws nothing.
                    try {
                        (activity.appUpdateManager as AppUpdateFlow).startUpdateFlowForResult(
                            appUpdateInfo,
                            activity,
                            AppUpdateOptions.newBuilder(1)
                                .setAllowAssetPackDeletion(true)
                                .build(),
                            activity.updateRequestCode
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
