package com.dorberia.pentabitessentials.ads_manager

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads.RewardedAdListener
import ads.VideoAdListener
import ads.format.AdFormat
import analytics.AdsSdkHelper
import app.ads.adapter.PageTransformer
import app.ui.BaseInterstitialFragment
import app.ui.binding.CategoryBinding
import com.applovin.impl.d8_2
import com.example.appboilerplate.activities.CallbackDispatchRunnable
import com.google.android.gms.common.annotation.KeepName
import com.google.gson.reflect.TypeToken
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity
import com.dorberia.wallpaper.R
import ads.AdEventListener
import prefs.AppPreferences
import adstate.AdState

/**
 * Public API for consumer apps to show various types of ads
 */
object AdsHelper {
    @JvmField val instance: AdsHelper = this

    /**
     * Shows a loading dialog and loads a rewarded ad for the given placeholder.
     * If rewarded ads can't be shown for the placeholder, [callbacks] is notified right away.
     *
     * @param activity Activity to show the ad
     * @param callbacks Rewarded ad callbacks
     * @param placeholder Placement name
     */
    @JvmStatic
    fun showRewardedAd(activity: Activity, callbacks: VideoAdListener, placeholder: String) {
        // The loading dialog's timeout is rewardedTimeoutMs + 1000, one second past the rewarded
        // timeout. For example, 10000 ms gives 11000 ms.
        val adsManager = AdsManager.getInstance()

        // Reset fallback flag
        adsManager.fallbackInterstitialShown = false

        // Check if rewarded ad is ready
        if (!adsManager.canShowRewarded(placeholder)) {
            // No dialog is shown and no load starts on this path. onVideoStart is the only
            // callback the caller receives.
            callbacks.onVideoStart()
            return
        }

        // Show loading dialog before ad
        adsManager.showLoadingDialog(activity, AppPreferences.getBoolean("SHOW_LOADING_BEFORE_REWARDED", true),
            CallbackDispatchRunnable(26, adsManager, callbacks),
            FirebaseConfig.getInstance().context.getString(R.string.wait_while_sponsored_content_is_loading),
            adsManager.rewardedTimeoutMs + 1000)

        // Mark reward click/show time
        adsManager.lastRewardedShownTime = System.currentTimeMillis()

        // Load the ad
        adsManager.loadRewarded(activity, placeholder, CategoryBinding(adsManager, callbacks, activity, placeholder))
    }

    /**
     * Shows a rewarded ad using the placeholder of the given AppsKitSDKBaseActivity.
     *
     * @param callbacks Rewarded ad callbacks
     */
    @JvmStatic
    fun showRewardedAdForActivity(activity: AppsKitSDKBaseActivity, callbacks: VideoAdListener) {
        // A missing placeholder ends the same way as an unavailable ad: an error is logged and
        // onVideoStart is called.
        if (activity.placeholder.isNullOrEmpty()) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Rewarded placeholder is null or empty")
            callbacks.onVideoStart()
            return
        }
        showRewardedAd(activity, callbacks, activity.placeholder)
    }

    @JvmStatic
    fun loadDefaultAdIds() {
        val adsManager = AdsManager.getInstance()
        // Replaces the whole placement map with the stored one, so placements absent from storage
        // are dropped.
        adsManager.placementMap = AppPreferences.getObject("AdMOB_DEFAULT_IDS", object : TypeToken<Map<String?, FirebaseAdIdsEntity.PlacementAdsEntity>>() {}.type) as Map<String?, FirebaseAdIdsEntity.PlacementAdsEntity>
    }


    /**
     * Show banner ad in a Fragment, using the fragment's placeholder
     *
     * @param fragment The fragment to show the banner in
     * @param layout The FrameLayout where the banner should be placed
     */
    @JvmStatic
    fun showBannerInFragment(fragment: BaseInterstitialFragment, layout: FrameLayout) {
        // Nothing is shown if the placeholder is empty or the fragment has no activity, for
        // example when it is detached.
        if (fragment.placeholder.isNullOrEmpty()) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Banner placeholder is null or empty")
            return
        }
        val activity = fragment.getActivity()
        if (activity != null) {
            AdsManager.getInstance().showBanner(activity, layout, fragment.placeholder, false, 0, null)
        } else {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Fragment activity is null")
        }
    }

    /**
     * Show banner ad in AppsKitSDKBaseActivity, using the activity's placeholder
     *
     * @param activity The activity extending AppsKitSDKBaseActivity
     * @param layout The FrameLayout where the banner should be placed
     */
    @JvmStatic
    fun showBannerInActivity(activity: AppsKitSDKBaseActivity, layout: FrameLayout) {
        if (activity.placeholder.isNullOrEmpty()) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Banner placeholder is null or empty")
            return
        }
        AdsManager.getInstance().showBanner(activity, layout, activity.placeholder, false, 0, null)
    }

    /**
     * Show rewarded ad only if it's already loaded.
     * If the ad is not loaded, immediately calls [callbacks] and starts loading one.
     *
     * @param activity Activity to show the ad
     * @param placeholder Placement name
     * @param callbacks Rewarded ad callbacks
     */
    @JvmStatic
    fun showRewardedAdIfLoaded(activity: FragmentActivity, placeholder: String, callbacks: RewardedAdListener) {
        val adsManager = AdsManager.getInstance()
        // onAdImpression is the only callback on every path where this method shows nothing
        // itself.
        if (!adsManager.canShowRewarded(placeholder)) {
            callbacks.onAdImpression()
            return
        }
        // Get the network for this placeholder — check all failover networks too
        val network = adsManager.getNetworkForFormat(AdFormat.REWARDED)
        // Checks the primary network first, then failover networks. Failovers are consulted only
        // when a primary network exists.
        var rewardedReady = network != null && adsManager.isRewardedReady(network, placeholder)
        if (network != null && !rewardedReady) {
            val failoverNetworks = adsManager.getFailoverNetworks(AdFormat.REWARDED)
            for (failoverNetwork in failoverNetworks) {
                if (adsManager.isRewardedReady(failoverNetwork, placeholder)) {
                    rewardedReady = true
                    break
                }
            }
        }
        if (rewardedReady) {
            // The ad is already loaded here, so the dialog gets a fixed 2000 ms instead of the
            // rewarded timeout.
            adsManager.showLoadingDialog(activity, AppPreferences.getBoolean("SHOW_LOADING_BEFORE_REWARDED", true),
                    d8_2(adsManager, activity, placeholder, callbacks, 20),
                    FirebaseConfig.getInstance().context.getString(R.string.wait_while_sponsored_content_is_loading),
                    2000)
            return
        }
        // The caller is told at once and doesn't wait for the load below. The load only helps a
        // later call find a ready ad.
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Rewarded Ad not Loaded")
        callbacks.onAdImpression()

        // Trigger a fresh load
        val loadNetwork = adsManager.getNetworkForFormat(AdFormat.REWARDED)
        val loadNetworkMap = adsManager.getNetworkMap(loadNetwork)
        val adUnitIds = adsManager.getAdUnitIds(loadNetworkMap, AdFormat.REWARDED, placeholder)
        // Only IDs kept by filterLoadedIds are requested. If none remain, no load starts.
        val validAdIds = adsManager.filterLoadedIds(adUnitIds)
        if (validAdIds.isNotEmpty()) {
            val loaderId = AdsSdkHelper(8)
            // Dispatch by AdNetwork ordinal
            when (loadNetwork!!.ordinal) {
                2, 6 -> {
                    PageTransformer.loadAppOpenAd(activity, loaderId, placeholder, validAdIds)
                }
                5 -> {
                    AdsInitController.getInstance().loadNative(activity, loaderId, placeholder, validAdIds)
                }
                4 -> {
                    IronSourceAdManager.getInstance().loadRewarded(placeholder, loaderId)
                }
                3 -> {
                    PageTransformer.loadNativeAdWithCallbacks(activity, loaderId, placeholder, validAdIds)
                }
                else -> {}
            }
        }
    }

    /**
     * Increment click count and check if ads should be shown
     * Call this when user clicks on something in your app
     */
    @JvmStatic
    fun incrementClickCount() {
        val adsManager = AdsManager.getInstance()

        // The counter is incremented and saved first, so all the reads below include this click.
        AppPreferences.save(AppPreferences.read("NO_OF_CLICKS") + 1, "NO_OF_CLICKS")
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Clicks updated the new clicks are : " + AppPreferences.read("NO_OF_CLICKS"))
        // Example: with CLKS_TO_ADS=3, SESSION_COUNT=5, INC_DEC_MAX_SESSIONS=2,
        // INC_DEC_CLKS_PER_SESSION=1, DAY_COUNT=1, INC_DEC_MAX_DAYS=3 and INC_DEC_CLKS_PER_DAY=2,
        // the interval is 3+2*1+1*2=7. With CLKS_TO_START_ADS=4 the condition matches at clicks
        // 11, 18, 25 and so on. Session and day counts are capped at their maximums.
        if (AppPreferences.read("NO_OF_CLICKS") > AppPreferences.getInt(1, "CLKS_TO_START_ADS")) {
            // A stored 0 is replaced by 1 and saved, so the base interval is never zero.
            if (AppPreferences.getInt(0, "CLKS_TO_ADS") == 0) {
                AppPreferences.save(1, "CLKS_TO_ADS")
            }
            var clicksToAds = AppPreferences.getInt(1, "CLKS_TO_ADS")
            val INC_DEC_CLKS_PER_SESSION = AppPreferences.getInt(0, "INC_DEC_CLKS_PER_SESSION")
            val INC_DEC_MAX_SESSIONS = AppPreferences.getInt(0, "INC_DEC_MAX_SESSIONS")
            val SESSION_COUNT = AppPreferences.getInt(1, "SESSION_COUNT")
            if (SESSION_COUNT > INC_DEC_MAX_SESSIONS) {
                val maxNumberOfSession = INC_DEC_MAX_SESSIONS
                clicksToAds += maxNumberOfSession * INC_DEC_CLKS_PER_SESSION
            } else {
                clicksToAds += SESSION_COUNT * INC_DEC_CLKS_PER_SESSION
            }
            val INC_DEC_CLKS_PER_DAY = AppPreferences.getInt(0, "INC_DEC_CLKS_PER_DAY")
            val INC_DEC_MAX_DAYS = AppPreferences.getInt(0, "INC_DEC_MAX_DAYS")
            val DAY_COUNT = AppPreferences.getInt(1, "DAY_COUNT")
            if (DAY_COUNT > INC_DEC_MAX_DAYS) {
                val maxNumberOfDays = INC_DEC_MAX_DAYS
                clicksToAds += maxNumberOfDays * INC_DEC_CLKS_PER_DAY
            } else {
                clicksToAds += DAY_COUNT * INC_DEC_CLKS_PER_DAY
            }
            if ((AppPreferences.read("NO_OF_CLICKS") - AppPreferences.getInt(1, "CLKS_TO_START_ADS")) % clicksToAds == 0) {
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "The Clicks Condition Matched at total Clicks " + AppPreferences.read("NO_OF_CLICKS") + " where " + AppPreferences.getInt(1, "CLKS_TO_START_ADS") + " Clicks are not included")
                // Only ever set to true here; this method never clears it.
                adsManager.clickLogicEnabled = true
            }
        }
    }


    /**
     * Save last ad time - call this when showing ads
     */
    @JvmStatic
    fun saveLastAdTime() {
        val adsManager = AdsManager.getInstance()
        // Stored as wall-clock milliseconds.
        adsManager.lastInterstitialShownTime = System.currentTimeMillis()
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Time saved as : " + AppsKitSDKUtils.convertTimeToStandardFormat(adsManager.lastInterstitialShownTime))
    }


    /**
     * Mark interstitial as dismissed
     */
    @JvmStatic
    fun markInterstitialDismissed() {
        // Update format state
        run {
            // Creates the interstitial tracker if it is missing, otherwise updates the existing
            // one in place. It is put back into the map either way.
            val formatState = AdState.DISMISSED
            val stateMap = AdsManager.getInstance().formatStates as MutableMap<AdFormat, AdStateTracker>
            var stateTracker = stateMap?.get(AdFormat.INTERSTITIAL)
            if (stateTracker == null) {
                stateTracker = AdStateTracker(formatState)
            } else {
                stateTracker.setState(formatState)
            }
            stateMap?.put(AdFormat.INTERSTITIAL, stateTracker)
        }
    }


    /**
     * Both show methods lock the AdsHelper object, so concurrent show requests run one at a time.
     * The nested call from showAd works because the lock is reentrant.
     */
    @Synchronized
    fun showAd(context: Activity, placeholder: String) {
        showAdWithCallback(context, placeholder, null)
    }

    @Synchronized
    fun showAdWithCallback(context: Activity, placeholder: String, adEventListener: AdEventListener?) {
        val adsManager = AdsManager.getInstance()
        adsManager.showInterstitialWithTiming(context, placeholder, adEventListener)
    }

    /**
     * Initialize the ads SDK
     */
    @KeepName
    fun initializeAds(forceInit: Boolean, isTest: Boolean) {
        AdsManager.getInstance().initializeAds(forceInit, isTest)
    }
}
