/*
 * Receives Helium fullscreen load and display callbacks for one rewarded ad attempt, writes each
 * outcome into the HeliumRewardedLoader's per-unit ad state and forwards it to the app's
 * RewardedAdListener. A load result either stores the ad as LOADED or marks the unit
 * FAILED_TO_LOAD and asks the loader to try the units still left. Click, impression and revenue
 * data are read from the cached ad's JSON and sent to analytics. onAdRewarded sets a flag that
 * onAdClosed reads later, so the reward must arrive before the close for the extra close-time
 * callback to fire.
 */
package ads.helium;

import android.content.Context;

import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAd;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadResult;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;

import ads.RewardedAdListener;
import adevents.AdLoadRequest;
import ads.format.AdFormat;
import logging.AdLogger;
import adstate.AdState;
import analytics.AdsSdkHelper;
import app.ads.adapter.PageTransformer;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.JsonObject;

public final class HeliumRewardedAdListener implements ChartboostMediationFullscreenAdListener, ChartboostMediationFullscreenAdLoadListener {
    public final String adId;
    public final Context context;
    public final HeliumRewardedLoader loader;
    public RewardedAdListener listener;
    public String loadId;
    /**
     * Built with the ArrayList copy constructor, so removing the failed unit in onAdLoaded leaves
     * the request's own list untouched.
     */
    public final ArrayList pendingUnits;
    public final long startTime;
    /**
     * Only read in onAdClosed, where it decides whether the same unit is loaded again after
     * dismissal.
     */
    public boolean shouldReload = false;
    /**
     * Set in onAdRewarded and never cleared, because each listener serves one load attempt.
     */
    public boolean rewarded = false;

    public HeliumRewardedAdListener(Context context, AdLoadRequest req, HeliumRewardedLoader loader, RewardedAdListener listener) {
        this.context = context;
        this.loadId = (String) req.parentId;
        this.loader = loader;
        this.listener = listener;
        this.adId = (String) req.unitId;
        this.pendingUnits = new ArrayList<>((List) req.unitIds);
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdClicked(ChartboostMediationFullscreenAd ad) {
        // The JSON is fetched outside the try; inside it, a missing key makes get return null, so
        // toString throws and the catch logs it instead of reporting the click.
        JsonObject loadData = ad.getCachedAd().getIlrdJson();
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, this.loadId, 3, 3, loadData.get("network_name").toString(), "helium", loadData.get("placement_name").toString(), loadData.get("currency_type").toString(), null, null));
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Helium: Error in reporting click for rewarded ad as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdClosed(ChartboostMediationFullscreenAd ad, ChartboostMediationAdException exception) {
        AdLogger.appendAndLog(new StringBuilder("Helium: Rewarded ad dismissed for Id: "), this.adId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        this.loader.updateAdStateWithAd(this.adId, AdState.DISMISSED, null);
        // The timestamp is taken but not stored.
        System.currentTimeMillis();
        // The extra callback fires only if onAdRewarded ran earlier for this ad.
        if (this.rewarded && this.listener != null) {
            this.listener.onAdLoadedNative();
        }
        RewardedAdListener callback = this.listener;
        if (callback != null) {
            callback.onAdClicked();
        }
        // The reload passes only this unit, so it does not fall back to the other units of the
        // original request.
        if (this.shouldReload) {
            HeliumRewardedLoader l = this.loader;
            l.loadAd(this.context, new PageTransformer(13), this.loadId, Collections.singletonList(this.adId));
        }
    }

    @Override
    public final void onAdExpired(ChartboostMediationFullscreenAd ad) {
        AdLogger.appendAndLog(new StringBuilder("Helium: Rewarded ad expired for Id: "), this.adId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        // Storing a null ad with IDLE drops the expired ad, so a later lookup for a loaded ad
        // skips this unit.
        this.loader.updateAdStateWithAd(this.adId, AdState.IDLE, null);
    }

    @Override
    public final void onAdImpressionRecorded(ChartboostMediationFullscreenAd ad) {
        // The D0 impression is reported before the try, so it is sent even when reading the
        // revenue data below fails.
        AnalyticsLogger.getInstance().reportD0Impression(this.context, AdFormat.REWARDED, AdNetwork.HELIUM);
        try {
            JsonObject loadData = ad.getCachedAd().getIlrdJson();

            // Names are the toString of JSON elements, so a JSON string arrives with its quotes; the
            // revenue is read as its plain text.
            AnalyticsLogger.getInstance().reportAdEvent(
                    AdsSdkHelper.getDefaultInstance().buildRevenueBundle(
                            this.loadId,
                            3,
                            loadData.get("network_name").toString(),
                            loadData.get("placement_name").toString(),
                            loadData.get("currency_type").toString(),
                            HeliumInterstitialListener.jsonText(loadData.get("ad_revenue"))
                    )
            );

            // Per-impression revenue goes out only when this preference is true; it defaults to
            // false when unset.
            if (AppPreferences.getBoolean("IS_IMP_LVL_REV_REW_ENABLED", false)) {
                AnalyticsLogger.getInstance().reportAdRevenue(
                        "helium",
                        loadData.get("placement_name").toString(),
                        loadData.get("network_name").toString(),
                        loadData.get("placement_type").toString(),
                        HeliumInterstitialListener.jsonText(loadData.get("ad_revenue")) != null
                                ? Double.parseDouble(HeliumInterstitialListener.jsonText(loadData.get("ad_revenue")))
                                : 0.0,
                        loadData.get("currency_type").toString(),
                        null,
                        null
                );
            }

        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("CacheAdInfo error : ", e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdLoaded(ChartboostMediationFullscreenAdLoadResult adLoadResult) {
        long now = System.currentTimeMillis();
        if (adLoadResult.getAd() != null) {
            // Integer division truncates the elapsed time, so 2500 ms is logged as 2 seconds.
            AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Helium: Rewarded Loaded in " + ((now - this.startTime) / 1000) + " seconds with Id : " + this.adId);
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "Rewarded LOADED");
            this.loader.updateAdStateWithAd(this.adId, AdState.LOADED, adLoadResult.getAd());
            // The listener call is posted to the UI thread rather than made on the SDK's callback
            // thread.
            AppsKitSDKThreadHandler.getInstance().runOnUIThread(new CallbackRunnable(this.listener, 0));
            return;
        }
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Helium: Rewarded Failed in Time " + ((now - this.startTime) / 1000) + " seconds Reason :\n" + adLoadResult.getError());
        this.loader.updateAdStateWithAd(this.adId, AdState.FAILED_TO_LOAD, null);

        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, this.loadId, 4, 3, null, "helium", this.adId, null, null, null));
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Helium: Error in reporting failed_to_load for rewarded ad as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
        // Fall back to the next ad unit, if any is left
        this.pendingUnits.remove(0);
        if (!this.pendingUnits.isEmpty()) {
            HeliumRewardedLoader l = this.loader;
            Context ctx = this.context;
            // The loader treats the list's first element as the unit to load and creates a new
            // listener for that attempt, so each retry removes one more unit.
            l.loadAd(ctx, this.listener, this.loadId, this.pendingUnits);
        } else {
            // Reached once every unit in the original list has failed to load.
            AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Helium: Rewarded load request stopped, reason: AdUnits exhausted");
            RewardedAdListener callback = this.listener;
            if (callback != null) {
                callback.onAdDismissed();
            }
        }
    }

    @Override
    public final void onAdRewarded(ChartboostMediationFullscreenAd ad) {
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Helium: User earned reward from rewarded ad");
        // The flag is set before the app is told, so onAdClosed sees it even when the listener is
        // null.
        this.rewarded = true;
        RewardedAdListener callback = this.listener;
        if (callback != null) {
            callback.onAdRewarded();
        }
    }
}
