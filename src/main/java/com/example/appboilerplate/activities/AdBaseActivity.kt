/*
 * Base for the app's ad-bearing screens. On creation it applies the saved language (default "en")
 * before the base class runs, caches the subclass's screen id and a locale tag derived from it,
 * and preloads an interstitial for the placeholder from getPlaceholder. It then locks the screen
 * to portrait and, unless a sharing preference is set, marks the window secure. On resume it may
 * show a debug toast and snackbar. Then, only when this instance is not the one already stored in
 * MyApplication, it registers itself there and asks AdsHelper to show the ad. One ImpressionTask,
 * adCallback, serves both the load and the show.
 */
package com.example.appboilerplate.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.core.util.Pair
import app.ui.ClickActionListener
import app.ui.ImpressionTask
import com.example.appboilerplate.application.MyApplication
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.PreferenceStore
import com.google.android.material.snackbar.Snackbar
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity
import ids.AppIdHelper
import transitions.TransitionHelper

abstract class AdBaseActivity : AppsKitSDKBaseActivity() {
    /**
     * Cached copy of getScreenId(), set in onCreate; it reads 0 before that.
     */
    @JvmField
    var screenId = 0
    var snackbar: Snackbar? = null
    abstract fun getScreenId(): Int
    var localeTag: String? = null
    /**
     * Created once per activity and passed to both loadInterstitial and showAdWithCallback, so the
     * load and the show report to the same object.
     */
    val adCallback = ImpressionTask(this, 1)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the language is already set when the base class's setup
        // and any later inflation happen.
        AppUtils.setAppLocale(
            this,
            PreferenceStore.getAppInstance().preferences.getString(
                "CURRENT_LANGUAGE",
                "en"
            )
        )
        super.onCreate(savedInstanceState)
        localeTag = AppUtils.wallpaperKey(getScreenId())
        screenId = getScreenId()
        val placeholder = getPlaceholder()

        // A null or empty placeholder skips the preload and only logs an error; the same check
        // guards the show in onResume.
        if (placeholder != null && !placeholder.isEmpty()) {
            AdsManager.getInstance().loadInterstitial(this, placeholder, false, false, 0, adCallback)
        } else {
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
        }
        restrictPortraitOnly()
        TransitionHelper.getInstance()
        if (!PreferenceStore.getAppInstance().getBoolean("IS_SCREEN_SHARING_ENABLED")) {
            // Blocks screenshots and screen recording of this screen
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Both halves come from getScreenId(), mapped through AppIdHelper to a numeric id and a name.
     */
    override fun setScreenNameAndId(): Pair<Int, String> {
        return Pair<Int, String>(
            AppIdHelper.idOf(getScreenId()), AppIdHelper.nameOf(getScreenId())
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFeaturePromotionClicked(url: String?) {
        val appIds = com.adcolony.sdk.t_2.e(31)
        for (appId in appIds) {
            if (AppIdHelper.nameOf(appId).equals(url, ignoreCase = true)) {
                break
            }
        }
    }

    /**
     * Any earlier snackbar is dismissed first, so repeated resumes leave only one on screen; its
     * action uses ClickActionListener with code 12.
     */
    fun showConfigSnackbar() {
        val snackbarDuration = Snackbar.LENGTH_INDEFINITE // Indefinite duration for persistent visibility
        if (snackbar != null) {
            snackbar!!.dismiss()
        }

        // Create a new Snackbar instance
        snackbar = Snackbar.make(snackBarView, "GOD Mode", snackbarDuration)

        snackbar?.also { sb ->
            sb.setAction("Config", ClickActionListener(this, 12))
        }

        snackbar?.show()
    }

    override fun onResume() {
        super.onResume()
        // Debug-only path: when the preference is on, every resume shows the placeholder in a
        // toast and refreshes the snackbar.
        if (PreferenceStore.getAppInstance().getBoolean("IS_PLACEHOLDER_DISPLAY_ENABLED")) {
            AppsKitSDKUtils.makeToast("PH: ${getPlaceholder()}")
            showConfigSnackbar()
        }
        val application = MyApplication.instance
        // Identity check. Resuming the same instance again, for example after a dialog, does not
        // show another ad; only a first or different activity triggers the show.
        if (application.adBaseActivity !== this) {
            application.adBaseActivity = this
            val adsHelper = AdsHelper.instance
            // Locking the shared helper keeps this show from overlapping with other code that
            // synchronizes on the same instance.
            synchronized(adsHelper) {
                val placeholder = getPlaceholder()
                if (placeholder != null && !placeholder.isEmpty()) {
                    adsHelper.showAdWithCallback(
                        this, placeholder, adCallback
                    )
                } else {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
                }
            }
        }
    }

    companion object {
        /** The value the screens' switch codes start from. */
        const val INITIAL_VALUE = 0
    }
}
