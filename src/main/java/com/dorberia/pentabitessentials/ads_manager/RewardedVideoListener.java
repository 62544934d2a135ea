/*
 * Listens to IronSource manual-load rewarded video events for an IronSourceAdManager. It updates
 * that owner's ad state, reports load failures, clicks and closes, and passes events on to the
 * owner's callback when one is set. A reward only sets rewardGranted. The close handler reads that
 * flag to decide whether to call onAdLoadedNative, then clears both the flag and the owner's
 * callback and requests the next rewarded video. So the owner's callback serves at most one show,
 * and a later show needs a new one set on the owner.
 */
package com.dorberia.pentabitessentials.ads_manager;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import adstate.AdState;
import analytics.AdsSdkHelper;

public final class RewardedVideoListener implements LevelPlayRewardedVideoManualListener {

    public final IronSourceAdManager owner;
    /**
     * Set by onAdRewarded and read on close. The constructor and onAdClosed set it to false.
     */
    public boolean rewardGranted;

    public RewardedVideoListener(IronSourceAdManager owner) {
        this.owner = owner;
        rewardGranted = false;
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        // The owner's state is updated before the callback runs.
        owner.updateAdState(AdState.LOADED);
        AnalyticsLogger.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Rewarded Loaded with info : \n" + adInfo.toString());
        if (owner.callback != null) {
            owner.callback.onAdFailedToShow();
        }
    }

    @Override
    public final void onAdLoadFailed(IronSourceError error) {
        try {
            // The report is tried first. Its exceptions are logged and do not stop the state
            // update or the callback below.
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, owner.rewardedPlacement, 4, 3, null, "ironSource", null, null, null, null));
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in record fail_to_load event of rewarded in IronSource as : ",
                    e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }
        owner.updateAdState(AdState.FAILED_TO_LOAD);
        if (owner.callback != null) {
            owner.callback.onAdDismissed();
        }
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
        owner.updateAdState(AdState.SHOWING);
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // Recorded whether or not a callback is set.
        rewardGranted = true;
        if (owner.callback != null) {
            owner.callback.onAdRewarded();
        }
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, owner.rewardedPlacement, 3, 3, adInfo.getAdNetwork(), "ironSource", adInfo.getAdUnit(), null, null, null));
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in record click event of rewarded in IronSource as : ",
                    e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        owner.updateAdState(AdState.DISMISSED);
        System.currentTimeMillis();
        // The reward-dependent call comes first, then the flag is cleared, then the unconditional
        // call runs, so a callback sees them in that order.
        if (rewardGranted && owner.callback != null) {
            owner.callback.onAdLoadedNative();
        }
        rewardGranted = false;
        if (owner.callback != null) {
            owner.callback.onAdClicked();
        }
        // After this, events, including those from the reload below, reach no callback until the
        // owner is given a new one.
        owner.callback = null;
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, owner.rewardedPlacement, 1, 3, null, "ironSource", null, null, null, null));
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in record click event of Rewarded in IronSource as : ",
                    e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }
        // A new rewarded video is requested on every close, whether or not a reward was earned.
        IronSource.loadRewardedVideo();
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.ERROR, "Iron Source Rewarded Ad Fail to show reason : " + error.getErrorMessage());
        System.currentTimeMillis();
        // A show failure leaves the owner's state unchanged and only notifies the callback.
        if (owner.callback != null) {
            owner.callback.onAdImpression();
        }
    }

}
