/*
 * Follows one shown AdMob rewarded ad through its full-screen lifecycle and reward event, updating
 * the loader's per-unit state and forwarding to the listener. onUserEarnedReward sets
 * rewardEarned, which onAdDismissedFullScreenContent reads and then clears, so the reward-related
 * listener call comes only when a rewarded viewing ends. Dismissal can also start a new load of
 * the same unit through the loader, while clicks and impressions are reported to analytics.
 */
package ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.Collections;

import ads.RewardedAdListener;
import analytics.AdsSdkHelper;
import callbacks.DefaultAdListener;
import ads.format.AdFormat;
import logging.AdLogger;
import adevents.AdLoadRequest;
import adstate.AdState;

public final class RewardedShowCallback extends FullScreenContentCallback implements OnUserEarnedRewardListener {

    public final Activity activity;
    public final String adUnitId;
    public final String adId;
    public final RewardedAdLoader loader;
    public final boolean reloadOnDismiss;
    public final RewardedAdListener listener;
    public String adSourceName;

    /**
     * Both ids from the request are kept: adUnitId is read from placementId and adId from adUnit.
     * State updates and log lines use adId.
     */
    public RewardedShowCallback(Activity activity, AdLoadRequest adLoadRequest, boolean reloadOnDismiss, RewardedAd rewardedAd, RewardedAdLoader rewardedAdLoader, RewardedAdListener rewardedAdListener) {
        this.rewardEarned = false;
        this.activity = activity;
        this.adUnitId = (String) adLoadRequest.placementId;
        this.adId = (String) adLoadRequest.adUnit;
        this.loader = rewardedAdLoader;
        this.reloadOnDismiss = reloadOnDismiss;
        this.listener = rewardedAdListener;
        // The adapter lookup chains three calls. If any step throws, adSourceName stays null and
        // the error is only logged, so construction still completes.
        try {
            this.adSourceName = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("AdMob: Error in getting adSource for rewarded ad as :  ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
        // Registers the paid-event listener on the ad itself, passing this callback and the ad.
        rewardedAd.setOnPaidEventListener(new androidx.privacysandbox.ads.adservices.java.internal.a_2(16, this, rewardedAd));
    }

    public boolean rewardEarned;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        try {
            AnalyticsLogger instance = AnalyticsLogger.getInstance();
            AdsSdkHelper instance2 = AdsSdkHelper.getDefaultInstance();
            String str = this.adUnitId;
            String str2 = this.adSourceName;
            String str3 = this.adId;
            instance2.getClass();
            // Unlike the load events, the click event carries adSourceName, which is null if the
            // constructor's lookup failed.
            instance.reportAdEvent(AdsSdkHelper.buildFullAdBundle(1, str, 3, 2, str2, "admob", str3, null, null, null));
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("AdMob: Error in reporting click for rewarded ad as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdLogger.appendAndLog(new StringBuilder("AdMob: Rewarded ad dismissed for Id: "), this.adId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        this.loader.updateAdStateWithAd(this.adId, AdState.DISMISSED, null);
        System.currentTimeMillis();
        RewardedAdListener rewardedAdListener = this.listener;
        // The reward call fires only when onUserEarnedReward ran during this showing. The flag is
        // then reset so that a later dismissal does not repeat the call.
        if (rewardedAdListener != null && this.rewardEarned) {
            rewardedAdListener.onAdLoadedNative();
        }
        this.rewardEarned = false;
        if (rewardedAdListener != null) {
            rewardedAdListener.onAdClicked();
        }
        // The reload uses the Activity as its Context, a new DefaultAdListener in place of the
        // original listener, and a one-element list, so this reload has no fallback units.
        if (this.reloadOnDismiss) {
            this.loader.loadAd(this.activity, new DefaultAdListener(10), this.adUnitId, Collections.singletonList(this.adId));
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AnalyticsLogger.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "AdMob: Rewarded ad failed to show for Id: " + this.adId + " with error : " + adError.getMessage());
        // State returns to IDLE without the ad object, and unlike dismissal, no reload starts.
        this.loader.updateAdStateWithAd(this.adId, AdState.IDLE, null);
        System.currentTimeMillis();
        RewardedAdListener rewardedAdListener = this.listener;
        if (rewardedAdListener != null) {
            rewardedAdListener.onAdImpression();
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AnalyticsLogger.getInstance().reportD0Impression(this.activity, AdFormat.REWARDED, AdNetwork.ADMOB);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdLogger.appendAndLog(new StringBuilder("AdMob: Rewarded ad showed for Id: "), this.adId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        // Marks the unit SHOWING without passing an ad, while the other transitions here store
        // null.
        this.loader.updateAdState(this.adId, AdState.SHOWING);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Only records the reward and notifies the listener; the flag is read on dismissal.
        this.rewardEarned = true;
        AnalyticsLogger.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "AdMob: User earned reward from rewarded ad");
        RewardedAdListener rewardedAdListener = this.listener;
        if (rewardedAdListener != null) {
            rewardedAdListener.onAdRewarded();
        }
    }

}
