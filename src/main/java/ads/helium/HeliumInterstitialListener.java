/*
 * Receives load results and fullscreen events for one Helium interstitial request and keeps the
 * InterstitialAdLoader's state for adId in step. A failed load removes the head ad unit and asks
 * the loader to try again with the rest. Failure reaches the AdEventListener only once the list is
 * empty. Click and impression events send analytics built from the ad's ILRD JSON, and
 * impression-level revenue is gated by a preference. Closing records the time on AdsManager, marks
 * the ad dismissed and can start a reload.
 */
package ads.helium;

import android.content.Context;

import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAd;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadResult;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.ads_manager.InterstitialAdLoader;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import adstate.AdState;
import analytics.AdsSdkHelper;
import callbacks.BottomSheetDismisser;
import ads.AdEventListener;
import adevents.AdLoadRequest;
import logging.AdLogger;
import prefs.AppPreferences;
import ads.format.AdFormat;

public final class HeliumInterstitialListener implements ChartboostMediationFullscreenAdListener, ChartboostMediationFullscreenAdLoadListener {
    /**
     * Copy of the request's ad units; index 0 is the unit being tried and is removed on each
     * failure.
     */
    public final ArrayList pendingAdUnits;
    public AdEventListener adAdapter;
    /**
     * Key for every state update here; it stays fixed as pendingAdUnits advances.
     */
    public final String adId;
    /**
     * Taken at construction, so logged durations run from listener creation to the load result.
     */
    public final long loadStartTime;
    public final Context context;

    public final InterstitialAdLoader adManager;

    public String placementId;
    /**
     * Defaults to false; when set, onAdClosed starts a new load for adId without an adapter.
     */
    public boolean reloadOnDismiss = false;

    /**
     * Captures the request's placement, ad unit ID and a copy of its ad-unit list, and starts the
     * load timer.
     */
    public HeliumInterstitialListener(Context context, AdLoadRequest request, InterstitialAdLoader adManager, AdEventListener adAdapter) {
        this.context = context;
        this.placementId = (String) request.placementId;
        this.adManager = adManager;
        this.adAdapter = adAdapter;
        this.adId = (String) request.adUnitId;
        this.pendingAdUnits = new ArrayList((List) request.adUnits);
        this.loadStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdLoaded(ChartboostMediationFullscreenAdLoadResult result) {
        long currentTimeMillis = System.currentTimeMillis();
        // A load counts as successful only when the result carries an ad; the error is read only
        // on the failure path.
        boolean success = (result.getAd() != null);
        if (success) {
            AnalyticsLogger logger = AnalyticsLogger.getInstance();
            // Duration is in whole seconds by integer division, so a 2,700 ms load logs as 2.
            AdLogger.appendAndLog(
                    new StringBuilder("Helium: Interstitial Loaded in ").append((currentTimeMillis - this.loadStartTime) / 1000L)
                            .append(" seconds with Id -> "),
                    this.adId,
                    logger,
                    AppsKitSDKLogType.INFO
            );
            this.adManager.updateAdStateWithAd(
                    this.adId,
                    AdState.LOADED,
                    result.getAd()
            );
            // After the ad is stored, a BottomSheetDismisser bound to this listener is posted to
            // the UI thread.
            AppsKitSDKThreadHandler.getInstance().runOnUIThread(
                    new BottomSheetDismisser(this, 20)
            );
        } else {
            String message = "Helium: Interstitial Failed in " + (currentTimeMillis - this.loadStartTime) / 1000L
                    + " seconds for Id : " + this.adId + "\n"
                    + "Reason : " + result.getError();
            AnalyticsLogger.getInstance().logWithTag(
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.ERROR,
                    message
            );
            // A reporting failure is logged and does not stop the retry logic below.
            try {
                AnalyticsLogger.getInstance().reportAdEvent(
                        AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                                1,
                                this.placementId,
                                4,
                                2,
                                null,
                                "helium",
                                this.adId,
                                null,
                                null,
                                null
                        )
                );
            } catch (Exception e2) {
                com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Helium: Error in reporting interstitial failed_to_load event as : ", e2, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
            }
            // The state is set to IDLE before deciding whether to retry, so a retry starts from
            // idle rather than failed.
            this.adManager.updateAdStateWithAd(
                    this.adId,
                    AdState.IDLE,
                    null
            );
            // Drops the unit that just failed. For example, [U1, U2] becomes [U2] and is retried;
            // a later failure leaves [] and ends the chain.
            this.pendingAdUnits.remove(0);
            if (!this.pendingAdUnits.isEmpty()) {
                // The remaining list and the same adapter go back to the loader. The return skips
                // the failure callback, so the adapter hears of failure only once.
                this.adManager.loadInterstitialAd(
                        this.context,
                        this.pendingAdUnits,
                        this.adAdapter,
                        this.placementId
                );
                return;
            }
            AnalyticsLogger.getInstance().logWithTag(
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.ERROR,
                    "Helium: Interstitial load request stopped, reason: AdUnits exhausted"
            );
            // Reached only when every unit has failed: the state moves from IDLE to FAILED_TO_LOAD
            // and the adapter is told.
            this.adManager.updateAdStateWithAd(
                    this.adId,
                    AdState.FAILED_TO_LOAD,
                    null
            );
            AdEventListener adAdapter = this.adAdapter;
            if (adAdapter != null) {
                adAdapter.onAdFailedToLoad();
            }
        }
    }

    @Override
    public final void onAdClicked(ChartboostMediationFullscreenAd ad) {
        AnalyticsLogger.getInstance().logToConsole(
                AppsKitSDKLogType.WARNING,
                "Helium, Interstitial Ad clicked with winningBifInfo : " + ad.getWinningBidInfo()
        );
        try {
            // Fields come from the cached ad's ILRD JSON; a missing key makes toString throw on
            // null, and the catch logs it.
            JsonObject cachedAd = ad.getCachedAd().getIlrdJson();
            AnalyticsLogger.getInstance().reportAdEvent(
                    AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                            1,
                            this.placementId,
                            3,
                            2,
                            cachedAd.get("network_name").toString(),
                            "helium",
                            cachedAd.get("placement_name").toString(),
                            cachedAd.get("currency_type").toString(),
                            null,
                            null
                    )
            );
        } catch (Exception e1) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Helium: Error in reporting interstitial click event as : ", e1, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    /**
     * Only logged; nothing here handles a reward for interstitials.
     */
    @Override
    public final void onAdRewarded(ChartboostMediationFullscreenAd ad) {
        AnalyticsLogger.getInstance().logToConsole(
                AppsKitSDKLogType.WARNING,
                "Helium: Interstitial Ad rewarded"
        );
    }

    @Override
    public final void onAdImpressionRecorded(ChartboostMediationFullscreenAd ad) {
        // Reported first and outside the try, so it happens even when the JSON fields below are
        // missing.
        AnalyticsLogger.getInstance().reportD0Impression(this.context, AdFormat.INTERSTITIAL, AdNetwork.HELIUM);
        try {
            JsonObject cachedAd = ad.getCachedAd().getIlrdJson();
            AnalyticsLogger.getInstance().logToConsole(
                    AppsKitSDKLogType.WARNING,
                    "Helium: Interstitial Ad impression recorded as : " + cachedAd
            );
            // The revenue bundle is sent whether or not impression-level revenue is enabled; only
            // the revenue call below is gated.
            AnalyticsLogger.getInstance().reportAdEvent(
                    AdsSdkHelper.getDefaultInstance().buildRevenueBundle(
                            this.placementId,
                            2,
                            cachedAd.get("network_name").toString(),
                            cachedAd.get("placement_name").toString(),
                            cachedAd.get("currency_type").toString(),
                            jsonText(cachedAd.get("ad_revenue"))
                    )
            );
            // The preference defaults to false, so unless it is set the method returns after the
            // bundle.
            if (!AppPreferences.getBoolean("IS_IMP_LVL_REV_INT_ENABLED", false)) {
                AnalyticsLogger.getInstance().logToConsole(
                        AppsKitSDKLogType.INFO,
                        "Impression level revenue is disabled for Interstitial in helium"
                );
                return;
            }
            // ad_revenue is parsed as a double. A non-numeric value throws NumberFormatException,
            // which the catch logs, and no revenue is reported.
            AnalyticsLogger.getInstance().reportAdRevenue(
                    "helium",
                    jsonText(cachedAd.get("placement_name")),
                    jsonText(cachedAd.get("network_name")),
                    jsonText(cachedAd.get("placement_type")),
                    jsonText(cachedAd.get("ad_revenue")) != null ? Double.parseDouble(jsonText(cachedAd.get("ad_revenue"))) : 0.0,
                    jsonText(cachedAd.get("currency_type")),
                    null,
                    null
            );
        } catch (Exception e1) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Helium: Error in reporting interstitial impression as : ", e1, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    /**
     * Returns a primitive's raw content, such as a string without JSON quotes, and the JSON text
     * of objects or arrays. A null element throws, and callers catch that.
     */
    static String jsonText(JsonElement element) {
        return element instanceof JsonPrimitive ? ((JsonPrimitive) element).getContent() : element.toString();
    }

    @Override
    public final void onAdExpired(ChartboostMediationFullscreenAd ad) {
        // Expiry only resets the state to IDLE; the adapter is not notified.
        this.adManager.updateAdStateWithAd(
                this.adId,
                AdState.IDLE,
                null
        );
        AnalyticsLogger.getInstance().logToConsole(
                AppsKitSDKLogType.WARNING,
                "Helium: Interstitial Ad expired with Id : " + this.adId
        );
    }

    @Override
    public final void onAdClosed(ChartboostMediationFullscreenAd ad, ChartboostMediationAdException chartboostMediationAdException) {
        AnalyticsLogger.getInstance().logToConsole(
                AppsKitSDKLogType.INFO,
                "Helium: Interstitial Ad dismissed for Id : " + this.adId
        );
        AdsManager mManager = AdsManager.getInstance();
        // Stamps the close time on the shared AdsManager; this is the value logged below.
        mManager.lastInterstitialShownTime = System.currentTimeMillis();
        AnalyticsLogger.getInstance().logToConsole(
                AppsKitSDKLogType.INFO,
                "Time saved as : " + AppsKitSDKUtils.convertTimeToStandardFormat(mManager.lastInterstitialShownTime)
        );
        // Marked DISMISSED before the adapter is told.
        this.adManager.updateAdStateWithAd(
                this.adId,
                AdState.DISMISSED,
                null
        );
        System.currentTimeMillis();
        AdEventListener adAdapter = this.adAdapter;
        if (adAdapter != null) {
            adAdapter.onAdClosed();
        }
        if (this.reloadOnDismiss) {
            // Reloads only adId, not any remaining fallback units, and passes a null adapter.
            this.adManager.loadInterstitialAd(
                    this.context,
                    Collections.singletonList(this.adId),
                    null,
                    this.placementId
            );
        }
    }
}
