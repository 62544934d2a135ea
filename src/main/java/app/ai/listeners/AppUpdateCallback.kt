/*
 * Acts on the AppUpdateInfo it receives, with mode choosing which check applies. The default mode
 * starts a flow only when availability is 2 and type 1 is allowed, building AppUpdateOptions for
 * type 1 that permit asset pack deletion. Any other mode restarts the flow when availability is 3,
 * through the overload that takes the type as an int. Both pass the activity and
 * activity.requestCode, so the outcome comes back to the activity under that code; a
 * SendIntentException is only printed, and no flow runs.
 */
package app.ai.listeners

import android.content.IntentSender
import com.example.appboilerplate.ai_module.AiMainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo as a_2
import com.google.android.play.core.appupdate.AppUpdateOptions as m_2

class AppUpdateCallback(val activity: AiMainActivity, val mode: Int) :
    Function1<a_2, Unit> {
    override fun invoke(appUpdateInfo: a_2) {
        when (mode) {
            DEFAULT_INT -> {
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        val appUpdateManager = activity.appUpdateManager
                        val optionsBuilder = m_2.newBuilder(1)
                        optionsBuilder.setAllowAssetPackDeletion(true)
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, activity,
                            optionsBuilder.build(), activity.requestCode
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, 1,
                            activity,
                            activity.requestCode
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * DEFAULT_INT selects the first branch; UPDATE_ACTION and any other value select the second.
     */
    companion object {
        const val DEFAULT_INT: Int = 0
        const val UPDATE_ACTION: Int = 1
    }
}
