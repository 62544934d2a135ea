/*
 * Base for fragments that show an interstitial ad. It applies the saved app language before
 * creation, and on create asks AdsManager to load an interstitial for the inherited placeholder.
 * On resume it claims MyApplication's adsHandler slot and shows the ad only when it takes that
 * slot from another handler. The same adCallback instance is passed to both the load and the show.
 * Subclasses supply only a screen id, which feeds the id and name pair.
 */
package app.ui

import android.os.Bundle
import androidx.core.util.Pair
import com.example.appboilerplate.application.MyApplication
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.PreferenceStore
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseFragment
import ids.AppIdHelper

abstract class BaseInterstitialFragment : AppsKitSDKBaseFragment() {
    /**
     * Created once per fragment and shared by loadInterstitial and showAdWithCallback, so both
     * report to the same object.
     */
    @JvmField
    val adCallback = ImpressionTask(this, 0)

    /**
     * Read twice by setScreenNameAndId, once for the id and once for the name.
     */
    abstract fun getScreenId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is set before super.onCreate runs; when no language is saved, "en" is used.
        AppUtils.setAppLocale(
            requireContext(),
            PreferenceStore.getAppInstance()!!.preferences.getString("CURRENT_LANGUAGE", "en")
        )
        super.onCreate(savedInstanceState)
        // An empty or null placeholder only logs an error; no load is attempted and nothing
        // throws.
        if (placeholder.isNullOrEmpty()) {
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
        } else {
            if (activity == null) {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            } else {
                AdsManager.getInstance().loadInterstitial(activity, placeholder, false, false, 0, adCallback)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the placeholder in a toast when the stored flag is set.
        if (PreferenceStore.getAppInstance()!!.getBoolean("IS_PLACEHOLDER_DISPLAY_ENABLED")) {
            AppsKitSDKUtils.makeToast("PH: $placeholder")
        }
        val app = MyApplication.instance
        // Identity check: fragment A resuming shows the ad, A resuming again is skipped, and after
        // fragment B has resumed, A resuming shows it again.
        if (app.adsHandler !== this) {
            app.adsHandler = this
            val helper = AdsHelper
            val callback = adCallback
            // Locks on the AdsHelper object, so this check and show serialize with other code that
            // synchronizes on it.
            synchronized(helper) {
                if (placeholder.isNullOrEmpty()) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
                } else {
                    val fragmentActivity = activity
                    if (fragmentActivity == null) {
                        AnalyticsLogger.getInstance()
                        AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Fragment activity is null")
                    } else {
                        helper.showAdWithCallback(fragmentActivity, placeholder, callback)
                    }
                }
            }
        }
    }

    /**
     * Final, so subclasses change the screen identity only through getScreenId.
     */
    final override fun setScreenNameAndId(): Pair<Int, String> {
        return Pair<Int, String>(AppIdHelper.idOf(getScreenId()), AppIdHelper.nameOf(getScreenId()))
    }
}
