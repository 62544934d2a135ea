/*
 * Drives the splash screen's app-open ad. It listens to load, show, dismiss and failure events
 * and, once the ad path ends, posts SplashRunnable(activity, 1) on the activity's handler to move
 * on. Two AtomicBooleans shared with the caller coordinate this: one marks that a retry has been
 * requested, the other that leaving has been scheduled or the ad shown. A first load failure
 * retries the load once, and a loaded ad is shown only when the retry flag is set and nothing has
 * been shown yet. When IS_APP_OPEN_AT_APPLICATION_LVL is true, which is also its default, retrying
 * and showing are skipped and the failure paths schedule leaving instead.
 */
package com.example.appboilerplate.activities

import ads.AdEventListener
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import prefs.AppPreferences
import java.util.concurrent.atomic.AtomicBoolean

class AppOpenAdCallback(
    activity: SplashActivity,
    requestAppOpenAdCallAtomic: AtomicBoolean,
    showAppOpenAdCallAtomic: AtomicBoolean
) : AdEventListener() {
    // Set once the app open ad has been requested a second time.
    val requestAppOpenAdCallAtomic: AtomicBoolean
    // Set once the follow-up action (leaving the splash) has been scheduled or the ad was shown.
    val showAppOpenAdCallAtomic: AtomicBoolean
    val activity: SplashActivity

    init {
        this.requestAppOpenAdCallAtomic = requestAppOpenAdCallAtomic
        this.activity = activity
        this.showAppOpenAdCallAtomic = showAppOpenAdCallAtomic
    }

    override fun onAdFailedToShow() {
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.INFO, "onAdFailToShow")
        // getAndSet reads and claims the leave flag in one step. If another callback has already
        // scheduled leaving, the first-request path below does not post a second runnable.
        val isPerformActionAlreadyCall = showAppOpenAdCallAtomic.getAndSet(true)
        val isAppOpenRequestedAlready = requestAppOpenAdCallAtomic.get()
        // A failure before any retry leaves after 1000 ms only if leaving was not already claimed.
        // A failure after the retry posts without checking that flag.
        if (!isAppOpenRequestedAlready) {
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logWithTag(
                "APP_OPEN_LOGS",
                AppsKitSDKLogType.INFO,
                "App Open failed to show after 1st request "
            )
            if (!isPerformActionAlreadyCall) {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logWithTag(
                    "APP_OPEN_LOGS",
                    AppsKitSDKLogType.INFO,
                    "App Open Action performed from onAdFailToShow"
                )
                activity.handler.postDelayed(SplashRunnable(activity, 1), 1000)
            }
        } else {
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logWithTag(
                "APP_OPEN_LOGS",
                AppsKitSDKLogType.INFO,
                "App Open failed to show after 2nd request "
            )
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logWithTag(
                "APP_OPEN_LOGS",
                AppsKitSDKLogType.INFO,
                "App Open Action performed from onAdFailToShow"
            )
            activity.handler.postDelayed(SplashRunnable(activity, 1), 1000)
        }
    }

    override fun onAdShown() {
        // Marks the ad as shown, so later load or failure callbacks that check this flag skip
        // scheduling; leaving then waits for onAdDismissed.
        showAppOpenAdCallAtomic.getAndSet(true)
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.INFO, "App Open Shown")
    }

    override fun onAdDismissed() {
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.INFO, "AppOpenAd Dismissed")
        // Leaves the splash 500 ms after the ad closes, without consulting either flag.
        activity.handler.postDelayed(SplashRunnable(activity, 1), 500)
    }

    override fun onAdFailedToLoad() {
        // The first failure sets the retry flag and takes this branch; every later failure goes to
        // the else branch.
        val isAppOpenShowRequestedAlready = requestAppOpenAdCallAtomic.getAndSet(true)
        if (!isAppOpenShowRequestedAlready) {
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logWithTag(
                "APP_OPEN_LOGS",
                AppsKitSDKLogType.INFO,
                "AppOpenAd Failed to Load and tried to load again"
            )
            val app = activity.application
            val isDefaultAppOpen = AppPreferences.getBoolean(
                "IS_APP_OPEN_AT_APPLICATION_LVL",
                true
            )
            // When the preference is true the retry is skipped. The recursive call sees the retry
            // flag already set, goes to the else branch, and schedules leaving unless it was
            // already claimed.
            if (isDefaultAppOpen) {
                onAdFailedToLoad()
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "Failed to load App Open, Reason: Default AKS AppOpen is enabled"
                )
                return
            }
            // Retries with this same callback, so the result of the new load comes back to these
            // methods.
            AdsManager.getInstance()!!.loadAppOpenAd(app, false, 0, this)
        } else {
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logWithTag(
                "APP_OPEN_LOGS",
                AppsKitSDKLogType.INFO,
                "AppOpenAd Failed to Load"
            )
            if (!showAppOpenAdCallAtomic.getAndSet(true)) {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logWithTag(
                    "APP_OPEN_LOGS",
                    AppsKitSDKLogType.INFO,
                    "Action performed from failed to load"
                )
                activity.handler.postDelayed(SplashRunnable(activity, 1), 500)
            }
        }
    }

    override fun onAdLoaded() {
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.INFO, "AppOpenAd Loaded")
        val isAppOpenRequested = requestAppOpenAdCallAtomic.get()
        val isAppOpenShown = showAppOpenAdCallAtomic.get()
        // Only a load that follows the retry request is shown, and only if nothing has been shown
        // yet. For example, a successful load while the retry flag is still false does nothing
        // here.
        if (isAppOpenRequested && !isAppOpenShown) {
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logWithTag(
                "APP_OPEN_LOGS",
                AppsKitSDKLogType.INFO,
                "App Open Show Request"
            )
            val context = activity
            val isDefaultAppOpen = AppPreferences.getBoolean(
                "IS_APP_OPEN_AT_APPLICATION_LVL",
                true
            )
            if (isDefaultAppOpen) {
                // When the preference is true, showing is skipped and onAdFailedToShow runs
                // instead. Because the retry flag is true at this point, that method takes its
                // second branch and posts the leave step after 1000 ms.
                onAdFailedToShow()
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "Failed to show App Open, Reason: Default AKS AppOpen is enabled"
                )
                return
            }
            // Shows the ad with this callback, so the shown, dismissed and failure events return
            // here.
            AdsManager.getInstance()!!.showAppOpenAd(context, false, 0, this)
        }
    }
}
