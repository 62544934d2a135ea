/*
 * Receives AppLovin MAX callbacks for one interstitial load request and turns them into ad-state
 * updates on the InterstitialAdLoader, analytics events and calls to the user-layer
 * AdEventListener. The constructor takes the request id, unit id and a private copy of the
 * fallback unit queue from an AdLoadRequest, and records the start time used for load durations.
 * On each load failure it drops the head of that queue and asks the loader to try the remaining
 * units, so one request keeps going until a unit loads or the queue runs out. After a dismissal,
 * the loader is asked to load again if reloadPending was set.
 */
package ads.max;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.crashlytics.internal.model.ErrorLog;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.ads_manager.InterstitialAdLoader;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.List;

import ads.format.AdFormat;
import ads.AdEventListener;
import adevents.AdLoadRequest;
import adstate.AdState;
import analytics.AdsSdkHelper;
import logging.AdLogger;
import prefs.AppPreferences;

/**
 * Implements both the MAX ad listener and the revenue listener, so one instance receives lifecycle
 * and paid-revenue callbacks for the same ad.
 */
public final class MaxInterstitialListener implements MaxAdListener, MaxAdRevenueListener {
    /**
     * Fallback ad unit queue for retry logic
     */
    public final ArrayList<String> adUnitQueue;

    /**
     * System time when interstitial ad load request started
     */
    public final long loadStartTime;

    /**
     * Ad unit ID used for loading interstitial ad
     */
    public final String adUnitId;

    /**
     * Application context for SDK calls and analytics
     */
    public final Context context;

    /**
     * When set, a new interstitial is loaded after this one is dismissed
     **/
    public boolean reloadPending = false;

    /**
     * Callback for ad events to notify user layer
     */
    public AdEventListener callback;

    /**
     * Reference to dedicated AdState Manager
     */
    public final InterstitialAdLoader adStateManager;

    /**
     * Max Interstitial ad instance whose listener is being managed
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Request ID used for analytics and Ad Load logs grouping
     */
    public String requestId;

    /**
     * Build this when the load is issued, because loadStartTime is taken here and every reported
     * load duration is measured from it.
     */
    public MaxInterstitialListener(Context context, AdLoadRequest loadRequest, MaxInterstitialAd interstitialAd, InterstitialAdLoader adStateManager, AdEventListener callback) {
        this.context = context;
        this.interstitialAd = interstitialAd;
        this.requestId = (String) loadRequest.requestId;
        this.adStateManager = adStateManager;
        this.callback = callback;
        this.adUnitId = (String) loadRequest.adUnitId;
        // Copying the queue keeps the remove(0) calls in onAdLoadFailed from changing the list
        // held by the AdLoadRequest.
        this.adUnitQueue = new ArrayList<>((List) loadRequest.adUnitQueue);
        this.loadStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // Reporting is wrapped so that an exception while building or logging the click event is
        // logged with a tag instead of being thrown back into the SDK callback.
        try {
            AnalyticsLogger.getInstance().logEvent(AdsSdkHelper.getInstance().buildAdEvent(1, requestId, 3, 2, maxAd.getNetworkName(), "max", maxAd.getAdUnitId(), null, null, null));
        } catch (Exception exception) {
            ErrorLog.logWithTag("Max: Error in reporting interstitial click event as : ", exception, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Max: Interstitial Ad failed to show for Id : " + adUnitId + "\nReason : " + maxError.getMessage());
        // A failed show puts the unit back to IDLE with no ad object stored, before the user layer
        // hears onAdFailedToShow.
        adStateManager.updateAdState(adUnitId, AdState.IDLE, null);
        long endTime = System.currentTimeMillis();
        interstitialAd = null;
        if (callback != null)
            callback.onAdFailedToShow();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.WARNING, "Max: Interstitial Shown for Id : " + adUnitId);
        // The state moves to SHOWING before onAdShown is called, so a callback that checks the
        // state already sees the ad as on screen.
        adStateManager.setAdState(adUnitId, AdState.SHOWING);
        long endTime = System.currentTimeMillis();
        if (callback != null)
            callback.onAdShown();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.INFO, "Max: Interstitial Ad dismissed for Id : " + adUnitId);
        AdsManager adsManager = AdsManager.getInstance();
        // The dismiss time is written to the shared AdsManager singleton, so it outlives this
        // listener; the next line logs it in standard format.
        adsManager.lastInterstitialDismissTime = System.currentTimeMillis();
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.INFO, "Time saved as : " + AppsKitSDKUtils.convertTimeToStandardFormat(adsManager.lastInterstitialDismissTime));
        adStateManager.updateAdState(adUnitId, AdState.DISMISSED, null);
        long endTime = System.currentTimeMillis();
        interstitialAd = null;
        if (callback != null)
            callback.onAdDismissed();

        // reloadPending is only read here. The reload reuses this listener's copied queue and
        // passes a null callback, so the user layer gets no events from that follow-up load.
        if (reloadPending) {
            adStateManager.loadInterstitial(
                    context,
                    adUnitQueue,
                    null,
                    requestId
            );
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        long endTime = System.currentTimeMillis();
        // Integer division truncates, so a failure after 2999 ms is reported as 2 seconds.
        long totalLoadDurationInSecs = (endTime - loadStartTime) / 1000;
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Max: Interstitial Failed in " + (totalLoadDurationInSecs * 1000) / 1000 + " seconds for Id : " + this.adUnitId + "\nReason : " + maxError.getMessage());
        // The state is keyed by the field this.adUnitId, not by the SDK parameter of the same
        // name.
        adStateManager.updateAdState(this.adUnitId, AdState.IDLE, null);

        try {
            AnalyticsLogger.getInstance().logEvent(AdsSdkHelper.getInstance().buildAdEvent(1, requestId, 4, 2, null, "max", this.adUnitId, null, null, null));
        } catch (Exception exception) {
            ErrorLog.logToConsole("Max: Error in reporting interstitial failed_to_load event as : ", exception, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }

        //Fallback
        adUnitQueue.remove(0);
        // remove(0) above needs at least one entry. With a queue of [A, B, C], the first failure
        // leaves [B, C], which is passed to loadInterstitial with the same callback and requestId.
        // The loop ends once a failure empties the list.
        if (!adUnitQueue.isEmpty()) {
            adStateManager.loadInterstitial(context,
                    adUnitQueue,
                    callback,
                    requestId);
        } else {
            AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Max: Interstitial load request stopped, reason: AdUnits exhausted");
            // The unit is marked FAILED_TO_LOAD and the callback is told only once the queue is
            // exhausted; earlier failures leave the unit IDLE while the next unit loads.
            adStateManager.updateAdState(this.adUnitId, AdState.FAILED_TO_LOAD, null);
            if (callback != null)
                callback.onAdFailedToLoad();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // The ad instance is stored with LOADED before the timing log and the callback, so it is
        // available when onAdLoaded reaches the user layer.
        adStateManager.updateAdState(adUnitId, AdState.LOADED, interstitialAd);
        long endTime = System.currentTimeMillis();
        long totalLoadDurationInSecs = (endTime - loadStartTime) / 1000;
        AdLogger.logBuilder(new StringBuilder("Max: Interstitial Loaded in ").append(totalLoadDurationInSecs).append(" seconds with Id -> "), this.adUnitId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        if (callback != null)
            callback.onAdLoaded();
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        double adRevenue = maxAd.getRevenue();
        String networkName = maxAd.getNetworkName(), placementId = maxAd.getPlacement(), adIdentifier = maxAd.getAdUnitId(), adFormat = maxAd.getFormat().getLabel();

        // The country code comes from the AppLovin SDK configuration for this context and is
        // attached to the revenue event.
        String localeCode = AppLovinSdk.getInstance(context).getConfiguration().getCountryCode();
        AnalyticsLogger.getInstance().logAdRevenue(context, AdFormat.INTERSTITIAL, AdNetwork.MAX);

        AnalyticsLogger.getInstance().logEvent(AdsSdkHelper.getInstance().buildRevenueEvent(requestId, 2, networkName, "max", placementId, localeCode, adRevenue));

        // Impression-level revenue is sent only when the stored preference is true; it defaults to
        // false. The currency is always given as USD alongside the SDK's revenue value.
        if (AppPreferences.getBoolean("IS_IMP_LVL_REV_INT_ENABLED", false)) {
            try {
                AnalyticsLogger.getInstance().logImpressionRevenue("appLovin", adIdentifier, networkName, adFormat, adRevenue, "USD", null, null);
            } catch (Exception exception) {
                ErrorLog.logWithTag("Max: Error in reporting interstitial impression as : ", exception, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
            }
        }
    }
}
