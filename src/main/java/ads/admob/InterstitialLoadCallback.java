/*
 * Handles the result of one interstitial load started by InterstitialAdLoader.loadAd, writing the
 * outcome back into the loader's ad state and reporting it. On success the ad is stored as LOADED
 * so show2 can find it. On failure the head id is dropped and loadAd is called again with the
 * rest, so ids are tried one at a time until one loads or none are left.
 */
package ads.admob;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import analytics.AdsSdkHelper;
import ads.AdEventListener;
import adevents.AdLoadRequest;
import logging.AdLogger;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Context context;
    public final InterstitialAdLoader loader;
    public final AdEventListener listener;
    public final String adUnitId;
    /**
     * The constructor fills adUnitId from the request's placeholder and adId from its ad unit id,
     * and the methods below use them that way.
     */
    public final String adId;

    public final ArrayList remainingAdUnitIds;
    public final long startTime;

    public InterstitialLoadCallback(Context context, AdLoadRequest options, InterstitialAdLoader loader, AdEventListener listener) {
        this.context = context;
        adUnitId = (String) options.placeholder;
        this.loader = loader;
        this.listener = listener;
        adId = (String) options.adUnitId;
        // A private copy of the list, current id first, so removing the head does not change the
        // list the loader was given.
        remainingAdUnitIds = new ArrayList((List) options.remainingAdUnitIds);
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Whole seconds since construction, truncated: a failure after 2,700 ms logs 2.
        long secLeft = (System.currentTimeMillis() - startTime) / 1000;
        AnalyticsLogger.getInstance().logWithTag(
                "PTB_LOG_ADS",
                AppsKitSDKLogType.ERROR,
                "AdMob: Interstitial Failed in " + secLeft + " seconds for Id : " + adId + "\nReason : " + loadAdError.getMessage() + " Info : " + loadAdError.getResponseInfo()
        );
        // The failed id goes back to IDLE with no ad, so a later loadAd whose list starts with it
        // will request it again.
        loader.updateAdStateWithAd(adId, adstate.AdState.IDLE, null);
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                    1,
                    adUnitId,
                    4,
                    2,
                    null,
                    "admob",
                    adId,
                    null,
                    null,
                    null
            ));
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole(
                    "AdMob: Error in reporting interstitial failed_to_load event as : ",
                    e,
                    AnalyticsLogger.getInstance(),
                    AppsKitSDKLogType.ERROR);
        }
        // For [A, B, C], failing on A calls loadAd with [B, C], whose new callback copies that
        // list; only after C fails is the listener told.
        this.remainingAdUnitIds.remove(0);
        if (!this.remainingAdUnitIds.isEmpty()) {
            this.loader.loadAd(this.context, this.remainingAdUnitIds, this.listener, adUnitId);
        } else {
            AnalyticsLogger.getInstance().logWithTag(
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.ERROR,
                    "AdMob: Interstitial load request stopped, reason: AdUnits exhausted"
            );
            super.onAdFailedToLoad(loadAdError);
            if (this.listener != null) {
                this.listener.onAdFailedToLoad();
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // Storing the ad under adId is what lets InterstitialAdLoader.show2 find it as a loaded
        // ad.
        loader.updateAdStateWithAd(adId, adstate.AdState.LOADED, interstitialAd);
        AdLogger.appendAndLog(
                new StringBuilder("AdMob: Interstitial Loaded in ").append((System.currentTimeMillis() - startTime) / 1000).append(" seconds with Id -> "),
                adId,
                AnalyticsLogger.getInstance(),
                AppsKitSDKLogType.INFO
        );
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
