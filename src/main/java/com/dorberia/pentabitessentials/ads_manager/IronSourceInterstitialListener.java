/*
 * Receives LevelPlay interstitial events for one load request, logs and reports them, and keeps
 * the loader's per-unit state in step. It copies the request's ad unit list and records the
 * request time. On a load failure it drops the head of that list and asks the loader to load the
 * rest, so units are tried in order until one loads or none remain. When none remain, the state
 * becomes FAILED_TO_LOAD and the callback is told. Load, display, display failure and close move
 * the state to LOADED, SHOWING, IDLE and DISMISSED. After a close, the same unit is loaded again
 * if reloadAfterDismiss is set.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.content.Context;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdEventListener;
import adevents.AdLoadRequest;
import adstate.AdState;
import analytics.AdsSdkHelper;
import logging.AdLogger;
import app.media.StringUtils;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialAdListener {

    /**
     * Off by default. When set, onAdClosed starts a new load of adId with no callback.
     */
    public boolean reloadAfterDismiss = false;
    public String adUnitId;
    public final String adId;
    public AdEventListener callback;
    public final Context context;
    public final InterstitialAdLoader stateListener;
    /**
     * Stamped once at construction. Load success and failure times are measured from it.
     */
    public final long requestTimeMillis;
    public LevelPlayInterstitialAd interstitialAd;
    /**
     * A copy, so removing tried units leaves the request's own list unchanged. Its head is taken
     * to be the unit that was just tried.
     */
    public final ArrayList pendingAdUnits;

    public IronSourceInterstitialListener(Context context, AdLoadRequest request, LevelPlayInterstitialAd interstitialAd, InterstitialAdLoader stateListener, AdEventListener callback) {
        this.context = context;
        this.interstitialAd = interstitialAd;
        // adUnitId holds the placement (show() sets it to its own) and adId the requested unit.
        this.adUnitId = (String) request.placement;
        this.stateListener = stateListener;
        this.callback = callback;
        this.adId = (String) request.adUnitId;
        this.pendingAdUnits = new ArrayList<>((List) request.adUnits);
        this.requestTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo adInfo) {
        try {
            // Reporting errors are caught and logged here, so they do not propagate out of the SDK
            // callback.
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, adUnitId, 3, 2, adInfo.getAdNetwork(), "ironSource", interstitialAd.getAdUnitId(), null, null, null));
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("IronSource: Error in reporting interstitial click event as : ",
                    e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdLoadFailed(LevelPlayAdError adError) {
        long loadTimeMillis = System.currentTimeMillis();
        // Example: a failure 4500 ms after the request logs 4 seconds, because the long division
        // truncates.
        AnalyticsLogger.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "IronSource: Interstitial Failed in " + (loadTimeMillis - requestTimeMillis) / 1000L + " seconds for Id : " + adId + "\nReason : " + adError.getErrorMessage());
        // The unit first goes back to IDLE. If no units remain, it is then set to FAILED_TO_LOAD
        // below.
        stateListener.updateAdState(adId, AdState.IDLE, null);
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, adUnitId, 4, 2, null, "ironSource", adId, null, null, null));
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("IronSource: Error in reporting interstitial failed_to_load event as : ",
                    e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }
        // The list must be non-empty here, with the failed unit at its head. Removing it leaves
        // only the units still to try.
        pendingAdUnits.remove(0);
        if (!pendingAdUnits.isEmpty()) {
            // The loader continues with the remaining units, the same callback and the placement.
            // Example: units [A, B, C] failing on A continue with [B, C].
            stateListener.loadAd(context, pendingAdUnits, callback, adUnitId);
        } else {
            AnalyticsLogger.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "IronSource: Interstitial load request stopped, reason: AdUnits exhausted");
            stateListener.updateAdState(adId, AdState.FAILED_TO_LOAD, null);
            if (callback != null) {
                callback.onAdLoadFailed();
            }
        }
    }

    @Override
    public final void onAdLoaded(LevelPlayAdInfo adInfo) {
        long loadTimeMillis = System.currentTimeMillis();
        AnalyticsLogger logger = AnalyticsLogger.getInstance();
        StringBuilder message = new StringBuilder("IronSource: Interstitial Loaded in ")
                .append((loadTimeMillis - requestTimeMillis) / 1000L).append(" seconds with Id -> ");
        AdLogger.appendAndLog(message, adId, logger, AppsKitSDKLogType.INFO);
        // Only this update passes the ad object. The other state updates here pass null.
        stateListener.updateAdState(adId, AdState.LOADED, interstitialAd);
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public final void onAdDisplayed(LevelPlayAdInfo adInfo) {
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.WARNING, "IronSource: Interstitial Shown for Id : " + adId);
        // Display uses setAdState rather than updateAdState and passes no ad object.
        stateListener.setAdState(adId, AdState.SHOWING);
        System.currentTimeMillis();
        if (callback != null) {
            callback.onAdDisplayed();
        }
    }

    @Override
    public final void onAdDisplayFailed(LevelPlayAdError adError, LevelPlayAdInfo adInfo) {
        // The ad reference is dropped before the state returns to IDLE. No other unit is tried.
        // The callback is only told of the failure.
        this.interstitialAd = null;
        stateListener.updateAdState(adId, AdState.IDLE, null);
        System.currentTimeMillis();
        AnalyticsLogger.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, StringUtils.newBuilderWith2("IronSource: Interstitial Ad failed to show for Id : ", adId, "\nReason : ")
                .append(adError.getErrorMessage()).toString());
        if (callback != null) {
            callback.onAdDisplayFailed();
        }
    }

    @Override
    public final void onAdClosed(LevelPlayAdInfo adInfo) {
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.INFO, "IronSource: Interstitial Ad dismissed for Id : " + adId);
        AdsManager manager = AdsManager.getInstance();
        // The close time is stored on the AdsManager singleton, which every instance of this
        // listener writes to.
        manager.lastInterstitialShownTime = System.currentTimeMillis();
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.INFO, "Time saved as : " + AppsKitSDKUtils.convertTimeToStandardFormat(manager.lastInterstitialShownTime));
        stateListener.updateAdState(adId, AdState.DISMISSED, null);
        System.currentTimeMillis();
        if (callback != null) {
            callback.onAdClosed();
        }
        if (reloadAfterDismiss) {
            // The reload asks only for adId, with no callback, so the caller is not told its
            // result. The current placement is kept.
            stateListener.loadAd(context, Collections.singletonList(adId), null, adUnitId);
        }
    }
}
