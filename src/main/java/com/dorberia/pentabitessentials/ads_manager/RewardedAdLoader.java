/*
 * Gatekeeper for rewarded ad requests that records its verdict in readyToLoad. loadAd stores the
 * context, then scans the listed units in the inherited adStates map. A unit holding an ad object,
 * or one still LOADING after its timeout check, sets readyToLoad to false and ends the call. Only
 * when neither scan stops it is readyToLoad set true. Unlike the app open loader there is no
 * preference check, and loadRewarded just calls loadAd.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.content.Context;

import ads.format.AdFormat;
import adstate.AdState;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import ads.RewardedAdListener;

import java.util.HashMap;
import java.util.List;

public abstract class RewardedAdLoader extends AdStateStore {
  public Context context;

  public boolean readyToLoad = true;

  public RewardedAdLoader() {

  }

  @Override
  public AdFormat getAdFormat() {

    return AdFormat.REWARDED;
  }

  public void loadAd(Context context, RewardedAdListener rewardedAdListener, String adUnitId, List adUnitIds) {
    this.context = context;

    Object adObject = null;
    HashMap map = (HashMap) this.adStates;
    // A null list skips both scans, so the call ends with readyToLoad true.
    if (adUnitIds != null) {
      for (String adUnit : (List<String>) adUnitIds) {
        AdInfo2 adInfo4 = (AdInfo2) map.get(adUnit);
        // Units missing from the map are skipped, and the first unit in list order that holds an
        // ad object stops the scan.
        Object adObject2 = adInfo4 != null ? adInfo4.adObject : null;
        if (adObject2 != null) {
          adObject = adObject2;
          break;
        }
      }
    }

    if (adObject != null) {
      AnalyticsLogger.getInstance().getClass();
      AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Rewarded Ad already loaded in AdMob");
      if (rewardedAdListener != null) {
        rewardedAdListener.onAdFailedToShow();
      }
      this.readyToLoad = false;
      return;

    }

    // Reached only when no listed unit holds an ad object.
    if (adUnitIds != null)
    for (String adUnit : (List<String>) adUnitIds) {
      AdInfo2 adInfo5 = (AdInfo2) map.get(adUnit);
      if (adInfo5 != null) {
        AdStateTracker adStateTracker2 = adInfo5.adState;
        // Called before state is read, as in the app open loader, so the LOADING test sees any
        // change it makes.
        adStateTracker2.checkLoadingTimeout();
        if (adStateTracker2.state == AdState.LOADING) {
          AnalyticsLogger.getInstance().getClass();
          AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Rewarded previous loading call is still in progress ");
          this.readyToLoad = false;
          return;
        }
      }
    }

    AnalyticsLogger.getInstance().getClass();
    AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Rewarded ready for load request");
    this.readyToLoad = true;
  }

  /** As loadAd. */
  public void loadRewarded(Context context, RewardedAdListener rewardedAdListener, String adUnitId, List adUnitIds) {
    loadAd(context, rewardedAdListener, adUnitId, adUnitIds);
  }
}
