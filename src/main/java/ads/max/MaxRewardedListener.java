/*
 * Handles AppLovin MAX rewarded-ad callbacks for one load request: it updates ad state in a
 * HeliumRewardedLoader, sends analytics events and forwards calls to a RewardedAdListener. Like
 * the interstitial listener, it copies the request's unit queue and times loads from construction.
 * On each load failure it removes the head of the queue and asks the loader to load the remaining
 * units. onUserRewarded sets rewardEarned, and onAdHidden reads and clears it, which ties a
 * granted reward to the dismissal of the same show. When reloadPending is set, a dismissal starts
 * a fresh load of this listener's unit.
 */
package ads.max;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.crashlytics.internal.model.ErrorLog;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.RewardedAdListener;
import ads.format.AdFormat;
import ads.helium.HeliumRewardedLoader;
import adevents.AdLoadRequest;
import adstate.AdState;
import analytics.AdsSdkHelper;
import logging.AdLogger;
import prefs.AppPreferences;

/**
 * Implements both the MAX rewarded listener and the revenue listener, so one instance receives
 * lifecycle, reward and paid-revenue callbacks.
 */
public final class MaxRewardedListener implements MaxRewardedAdListener, MaxAdRevenueListener {
    /**
     * The rewarded ad instance using which this listener was implemented
     */
    public final MaxRewardedAd rewardedAd;

    /**
     * Copy of the request's fallback unit ids; its first entry is removed on every load failure.
     */
    public final ArrayList<String> adUnitQueue;

    /**
     * System time when rewarded ad load request started
     */
    public final long loadStartTime;

    /**
     * Ad unit ID used for loading rewarded ad
     */
    public final String adUnitId;

    /**
     * Application context for SDK calls and analytics
     */
    public final Context context;

    /**
     * When set, a new rewarded ad is loaded after this one is dismissed
     **/
    public boolean reloadPending = false;

    /**
     * Rewarded listener for ad events to notify user layer
     */
    public RewardedAdListener callback;

    /**
     * Reference to dedicated AdState Manager
     */
    public final HeliumRewardedLoader adStateManager;

    /**
     * Request ID used for analytics and Ad Load logs grouping
     */
    public String requestId;

    /**
     * Set when the user earned the reward during the current show
     **/
    public boolean rewardEarned = false;

    /**
     * Build this when the load starts, because loadStartTime is taken here and load durations in
     * the logs are measured from it.
     */
    public MaxRewardedListener(Context context, AdLoadRequest loadRequest, MaxRewardedAd rewardedAd, HeliumRewardedLoader adStateManager, RewardedAdListener callback) {
        this.context = context;
        this.rewardedAd = rewardedAd;
        this.requestId = (String) loadRequest.requestId;
        this.adStateManager = adStateManager;
        this.callback = callback;
        this.adUnitId = (String) loadRequest.adUnitId;
        // A separate copy, so removals during fallback leave the AdLoadRequest's list unchanged.
        this.adUnitQueue = new ArrayList<>((List) loadRequest.adUnitQueue);
        this.loadStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // Any exception while building or logging the click event is caught and logged instead of
        // leaving the SDK callback.
        try {
            AnalyticsLogger.getInstance().logEvent(AdsSdkHelper.getInstance().buildAdEvent(1, requestId, 3, 3, maxAd.getNetworkName(), "max", maxAd.getAdUnitId(), null, null, null));
        } catch (Exception exception) {
            ErrorLog.logWithTag("Max: Error in reporting click for rewarded ad as : ", exception, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Max: Rewarded ad failed to show for Id: " + adUnitId + " with error : " + maxError.getMessage());
        // A failed show sets the unit back to IDLE with no ad stored.
        adStateManager.updateAdState(adUnitId, AdState.IDLE, null);
        long endTime = System.currentTimeMillis();
        if (callback != null)
            callback.onAdImpression();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AdLogger.logBuilder(new StringBuilder("Max: Rewarded ad showed for Id: "), adUnitId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        // On display only the state changes to SHOWING; no callback is called here.
        adStateManager.setAdState(adUnitId, AdState.SHOWING);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AdLogger.logBuilder(new StringBuilder("Max: Rewarded ad dismissed for Id: "), adUnitId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        // A dismissal sets DISMISSED and stores no ad object before the user layer is notified.
        adStateManager.updateAdState(adUnitId, AdState.DISMISSED, null);
        long endTime = System.currentTimeMillis();
        // rewardEarned is checked before the general dismissal callback and reset right after, so
        // a reward from one show cannot carry over to the next.
        if (rewardEarned && callback != null) callback.onAdLoadedNative();
        rewardEarned = false;
        if (callback != null) callback.onAdClicked();
        // The reload asks only for this listener's adUnitId as a one-element list, not for the
        // rest of the fallback queue.
        if (reloadPending) {
            adStateManager.loadRewarded(
                    context,
                    new AdsSdkHelper(14), requestId,
                    Collections.singletonList(adUnitId)
            );
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        long endTime = System.currentTimeMillis();
        // Integer division truncates, so 1999 ms is logged as 1 second.
        long totalLoadDurationInSecs = (endTime - loadStartTime) / 1000;
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Max: Rewarded Failed in Time " + totalLoadDurationInSecs + " seconds Reason :\n" + maxError.getMessage() + " Info : " + maxError.getCode());
        // Unlike the interstitial listener, this marks FAILED_TO_LOAD on every failure, even when
        // further units remain to be tried.
        adStateManager.updateAdState(this.adUnitId, AdState.FAILED_TO_LOAD, null);

        try {
            AnalyticsLogger.getInstance().logEvent(AdsSdkHelper.getInstance().buildAdEvent(1, requestId, 4, 3, null, "max", this.adUnitId, null, null, null));
        } catch (Exception exception) {
            ErrorLog.logWithTag("Max: Error in reporting failed_to_load for rewarded ad as : ", exception, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }

        //Fallback
        adUnitQueue.remove(0);
        // With a queue of [A, B], a failure of A passes [B] to loadRewarded with the same callback
        // and requestId. A second failure empties the list and takes the exhaustion path.
        if (!adUnitQueue.isEmpty()) {
            adStateManager.loadRewarded(
                    context, callback,
                    requestId,
                    adUnitQueue
            );
        } else {
            // When the list is empty, the failure event is logged again before the callback is
            // notified.
            AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Max: Rewarded load request stopped, reason: AdUnits exhausted");
            AnalyticsLogger.getInstance().logEvent(AdsSdkHelper.getInstance().buildAdEvent(1, requestId, 4, 3, null, "max", this.adUnitId, null, null, null));
            if (callback != null)
                callback.onAdDismissed();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // The ad instance is stored with LOADED before the timing log and the callback.
        adStateManager.updateAdState(adUnitId, AdState.LOADED, rewardedAd);
        long endTime = System.currentTimeMillis();
        long totalLoadDurationInSecs = (endTime - loadStartTime) / 1000;
        AdLogger.logBuilder(new StringBuilder("Max: Rewarded Loaded in ").append(totalLoadDurationInSecs).append(" seconds with Id : "), this.adUnitId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        if (callback != null)
            callback.onAdFailedToShow();
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        double adRevenue = maxAd.getRevenue();
        String networkName = maxAd.getNetworkName(), placementId = maxAd.getPlacement(), adIdentifier = maxAd.getAdUnitId(), adFormat = maxAd.getFormat().getLabel();

        // The country code comes from the AppLovin SDK configuration for this context.
        String localeCode = AppLovinSdk.getInstance(context).getConfiguration().getCountryCode();
        AnalyticsLogger.getInstance().logAdRevenue(context, AdFormat.REWARDED, AdNetwork.MAX);

        // The revenue event is built with a null request id, so it is not grouped with this
        // request's load events.
        AnalyticsLogger.getInstance().logEvent(AdsSdkHelper.getInstance().buildRevenueEvent(null, 3, networkName, "max", placementId, localeCode, adRevenue));

        // Impression-level revenue is reported only when this preference is true (the default is
        // false), always in USD.
        if (AppPreferences.getBoolean("IS_IMP_LVL_REV_REW_ENABLED", false)) {
            try {
                AnalyticsLogger.getInstance().logImpressionRevenue("appLovin", adIdentifier, networkName, adFormat, adRevenue, "USD", null, null);
            } catch (Exception exception) {
                ErrorLog.logToConsole("Error in revenue of Max as : ", exception, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
            }
        }
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Max: User earned reward from rewarded ad");
        // The flag affects dismissal only if this runs before onAdHidden for the same show; the
        // callback is also told about the reward at once.
        rewardEarned = true;
        if (callback != null) callback.onAdRewarded();
    }
}
