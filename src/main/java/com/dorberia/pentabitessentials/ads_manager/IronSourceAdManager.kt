/*
 * Drives IronSource rewarded video loading and reports IronSource impressions to analytics.
 * loadRewarded saves the listener and placement, then does one of three things: it reports an ad
 * that is already available, it marks LOADING, logs a request event and starts a load, or, if a
 * load is already running, it only logs. updateAdState keeps the local adState in step with the
 * REWARDED entry of the shared AdsManager.formatStates map. onImpressionSuccess sorts each
 * impression by its adFormat string into interstitial, rewarded or banner. For each it sends a D0
 * impression and a full ad bundle, plus a revenue event when that format's preference flag is on.
 */
package com.dorberia.pentabitessentials.ads_manager

import ads.RewardedAdListener
import ads.format.AdFormat
import adstate.AdState
import com.google.firebase.crashlytics.internal.model.ErrorLog
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import analytics.AdsSdkHelper
import prefs.AppPreferences
import java.util.HashMap

class IronSourceAdManager : ImpressionDataListener {
    /**
     * Changed only through updateAdState in this class, which keeps the shared state map in step.
     */
    var adState = AdState.IDLE
    val cache = InterstitialAdLoader(0)
    val requestTracker = BannerAdNetworkHandler(0)
    @JvmField var callback: RewardedAdListener? = null
    /**
     * Overwritten by every loadRewarded call and attached to rewarded impression events, so an
     * impression is tagged with the placement of the latest load.
     */
    @JvmField var rewardedPlacement: String? = null
    /**
     * Nothing in this class assigns it; interstitial impression bundles carry whatever value it
     * holds.
     */
    var interstitialPlacement: String? = null

    companion object {
        @JvmField
        var instance: IronSourceAdManager? = null
        fun getInstance(): IronSourceAdManager {
            if (instance == null) {
                instance = IronSourceAdManager()
            }
            return instance!!
        }
    }

    /**
     * Gives cache an empty listener map when the manager is built.
     */
    init {
        cache.listeners = HashMap<Any?, Any?>()
    }


    fun loadRewarded(placement: String?, listener: RewardedAdListener?) {
        callback = listener
        rewardedPlacement = placement
        // An ad that is already available is marked LOADED, and the listener is notified through
        // onAdFailedToShow rather than a new load being started.
        if (IronSource.isRewardedVideoAvailable()) {
            updateAdState(AdState.LOADED)
            AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Rewarded Already Loaded ")
            listener?.onAdFailedToShow()
        } else if (adState != AdState.LOADING) {
            updateAdState(AdState.LOADING)
            // Analytics failures are caught, so loadRewardedVideo still runs after them.
            try {
                // No network, instance, currency or revenue is known at request time, so those
                // arguments are null.
                AnalyticsLogger.getInstance().reportAdEvent(
                    AdsSdkHelper.buildFullAdBundle(
                        1,
                        rewardedPlacement,
                        1,
                        3,
                        null,
                        "ironSource",
                        null,
                        null,
                        null,
                        null
                    )
                )
            } catch (e: Exception) {
                ErrorLog.logToConsole("Error in record request event of rewarded in IronSource as : ", e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR)
            }
            IronSource.loadRewardedVideo()
        } else {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "IronSource Rewarded Already in Loading")
        }
    }

    /**
     * On first use it creates an AdStateTracker for REWARDED, and later calls update that same
     * tracker, so holders of the tracker see every change.
     */
    fun updateAdState(state: AdState) {
        adState = state
        val format = AdFormat.REWARDED
        AdsManager.getInstance().formatStates.let { stateMap ->
            val tracker = stateMap[format]
            if (tracker == null) {
                stateMap[format] = AdStateTracker(state)
            } else {
                tracker.setState(state)
            }
        }
    }

    override fun onImpressionSuccess(impressionData: ImpressionData) {
        AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Impression as : $impressionData")
        try {
            // The comparison is exact and case-sensitive, and a null adFormat makes the !! throw,
            // which the outer catch logs before anything is reported.
            val isInterstitial = impressionData.adFormat!! == "interstitial"
            val place = AdNetwork.IRON_SOURCE
            try {
                if (isInterstitial) {
                    AnalyticsLogger.getInstance().reportD0Impression(FirebaseConfig.getInstance().context, AdFormat.INTERSTITIAL, place)
                    AnalyticsLogger.getInstance().reportAdEvent(
                        AdsSdkHelper.buildFullAdBundle(
                            1,
                            interstitialPlacement,
                            2,
                            2,
                            impressionData.adNetwork,
                            "ironSource",
                            impressionData.instanceName,
                            "USD",
                            impressionData.revenue,
                            null
                        )
                    )
                    // Revenue is sent only when the flag is stored as true; a missing key reads as
                    // false and sends nothing.
                    if (AppPreferences.getBoolean("IS_IMP_LVL_REV_INT_ENABLED",false)) AnalyticsLogger.getInstance().reportAdRevenue("ironSource", impressionData.instanceName, impressionData.adNetwork, impressionData.adFormat, impressionData.revenue, "USD",null,null)
                } else if (impressionData.adFormat == "rewarded_video") {
                    AnalyticsLogger.getInstance().reportD0Impression(FirebaseConfig.getInstance().context, AdFormat.REWARDED, place)
                    AnalyticsLogger.getInstance().reportAdEvent(
                        AdsSdkHelper.buildFullAdBundle(
                            1,
                            rewardedPlacement,
                            2,
                            3,
                            impressionData.adNetwork,
                            "ironSource",
                            impressionData.instanceName,
                            "USD",
                            impressionData.revenue,
                            null
                        )
                    )
                    if (AppPreferences.getBoolean("IS_IMP_LVL_REV_REW_ENABLED",false)) AnalyticsLogger.getInstance().reportAdRevenue("ironSource", impressionData.instanceName, impressionData.adNetwork, impressionData.adFormat, impressionData.revenue, "USD",null,null)
                } else {
                    // Any format other than interstitial or rewarded_video, including unknown
                    // ones, is reported as a banner with a null placement.
                    AnalyticsLogger.getInstance().reportD0Impression(FirebaseConfig.getInstance().context, AdFormat.BANNER, place)
                    AnalyticsLogger.getInstance().reportAdEvent(
                        AdsSdkHelper.buildFullAdBundle(
                            1,
                            null,
                            2,
                            1,
                            impressionData.adNetwork,
                            "ironSource",
                            impressionData.instanceName,
                            "USD",
                            impressionData.revenue,
                            null
                        )
                    )
                    if (AppPreferences.getBoolean("IS_IMP_LVL_REV_BAN_ENABLED",false)) AnalyticsLogger.getInstance().reportAdRevenue("ironSource", impressionData.instanceName, impressionData.adNetwork, impressionData.adFormat, impressionData.revenue, "USD",null,null)
                }
            } catch (e: Exception) {
                // Catches failures in the reporting calls, so one bad analytics call does not
                // reach the IronSource callback.
                ErrorLog.logToConsole("Error in record Impression in IronSource as : ", e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR)
            }
        } catch (e: Exception) {
            ErrorLog.logToConsole("Error in record Impression in IronSource as : ", e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR)
        }
    }
}
