/*
 * Receives the outcome of one AdMob rewarded load and drives fallback across ad units. It
 * snapshots the request's unit list when constructed. On failure it resets state to IDLE, reports
 * the failure, drops the head unit and calls the loader's loadAd again with what remains; once the
 * list is empty it reports the end and tells the listener. On success it hands the loaded ad to
 * the loader and notifies the listener.
 */
package ads.admob;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.ArrayList;
import java.util.List;

import ads.RewardedAdListener;
import analytics.AdsSdkHelper;
import logging.AdLogger;
import adevents.AdLoadRequest;
import adstate.AdState;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Context context;
    public final long startTime;
    public final String adUnitId, placementId;
    public final RewardedAdLoader loader;
    public final ArrayList<String> remainingAdUnits;
    public final RewardedAdListener listener;

    public RewardedLoadCallback(Context context, AdLoadRequest adLoadRequest, RewardedAdLoader rewardedAdLoader, RewardedAdListener rewardedAdListener) {
        super();
        this.context = context;
        this.adUnitId = (String) adLoadRequest.placementId;
        this.loader = rewardedAdLoader;
        this.listener = rewardedAdListener;
        this.placementId = (String) adLoadRequest.adUnit;
        // A copy, so removing units here leaves the list held by the caller and by the request
        // unchanged.
        this.remainingAdUnits = new ArrayList<>((List) adLoadRequest.adUnits);
        // Log messages measure elapsed time from here in whole seconds, using integer division:
        // 2,900 ms logs as 2.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        long currentTimeMillis = System.currentTimeMillis();
        AnalyticsLogger.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, new StringBuilder("AdMob: Rewarded Failed in Time ").append((currentTimeMillis - this.startTime) / 1000).append(" seconds Reason :\n").append(loadAdError.getMessage()).append(" Info : ").append(loadAdError.getResponseInfo()).toString());
        this.loader.updateAdStateWithAd(this.placementId, AdState.IDLE, null);
        // The report is wrapped so that an exception while building or sending the event cannot
        // stop the fallback below.
        try {
            AnalyticsLogger instance = AnalyticsLogger.getInstance();
            AdsSdkHelper instance2 = AdsSdkHelper.getDefaultInstance();
            String str = this.adUnitId;
            String str2 = this.placementId;
            instance2.getClass();
            instance.reportAdEvent(AdsSdkHelper.buildFullAdBundle(1, str, 4, 3, null, "admob", str2, null, null, null));
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("AdMob: Error in reporting failed_to_load for rewarded ad as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
        ArrayList arrayList = this.remainingAdUnits;
        // Drops the head unit. With [A, B, C], A's failure leaves [B, C], and loadAd then requests
        // B through a new callback that copies [B, C].
        arrayList.remove(0);
        if (!arrayList.isEmpty()) {
            this.loader.loadAd(this.context, this.listener, this.adUnitId, arrayList);
        } else {
            AnalyticsLogger.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "AdMob: Rewarded load request stopped, reason: AdUnits exhausted");
            AnalyticsLogger instance3 = AnalyticsLogger.getInstance();
            AdsSdkHelper.getDefaultInstance().getClass();
            instance3.reportAdEvent(AdsSdkHelper.buildFullAdBundle(1, this.adUnitId, 4, 3, null, "admob", this.placementId, null, null, null));
            super.onAdFailedToLoad(loadAdError);
            this.listener.onAdDismissed();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        long currentTimeMillis = System.currentTimeMillis();
        // Stores LOADED together with the RewardedAd under placementId. Any units left in
        // remainingAdUnits are not requested.
        this.loader.updateAdStateWithAd(this.placementId, AdState.LOADED, rewardedAd);
        AdLogger.appendAndLog(new StringBuilder("AdMob: Rewarded Loaded in ").append((currentTimeMillis - this.startTime) / 1000).append(" seconds with Id : "), this.placementId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        this.listener.onAdFailedToShow();
    }
}
