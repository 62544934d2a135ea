/*
 * Listens for app-open ad events and logs each one to the console. When the ad loads, it decides
 * whether to show it through AdsManager. The ad is shown only if it loaded in time relative to
 * loadTime and the application-level preference flag is false.
 */
package appopen

import ads.AdEventListener
import android.app.Activity
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import java.util.Date
import prefs.AppPreferences

class AppOpenAdCallback(private val loadTime: Long,private val activity: Activity) :
    AdEventListener() {

    override fun onAdShown() {
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "onAdShown")
    }

    override fun onAdFailToShow() {
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "onAdFailToShow")
    }
    override fun onDismiss() {
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "onDismiss")
    }

    override fun onFailedToLoad() {
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "onFailedToLoad")
    }

    override fun onLoaded() {
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "onLoaded")
        // only show the ad if it loaded within 2000ms of the request
        if (Date().time - loadTime <= 2000) {
            // The preference defaults to true when unset, so the ad is reported as failed unless
            // the flag was stored as false.
            if (AppPreferences.getBoolean("IS_APP_OPEN_AT_APPLICATION_LVL", true))
            {
                onAdFailToShow()
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Failed to show App Open, Reason: Default AKS AppOpen is enabled")
            }
            else {
                AdsManager.getInstance()
                    .showAppOpenAd(activity, false, 0, this)
            }
        }
    }

}
