/*
 * Decides whether a new app open ad request may go out and leaves the answer in readyToLoad for
 * the caller to read after loadAd returns. The checks run in order: the REMOVE_ADS preference,
 * then a cached ad object in the inherited adStates map for any listed unit, then any listed unit
 * still LOADING after its timeout check. The first check that hits sets readyToLoad to false and
 * ends the call. Only when all of them pass is it set true.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.app.Application;

import ads.format.AdFormat;
import adstate.AdState;
import ads.AdEventListener;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import prefs.AppPreferences;

import java.util.HashMap;
import java.util.List;

public abstract class AppOpenAdLoader extends AdStateStore {
  public Activity currentActivity;
  public Application application;

  public boolean readyToLoad = true;
  public boolean loadAllowed = true;

  public AppOpenAdLoader() {


  }

  @Override
  public AdFormat getAdFormat() {

    return AdFormat.APP_OPEN;
  }

  public void loadAd(Application application, String adUnitId, List adUnitIds, AdEventListener adEventListener) {
    this.application = application;
    boolean adsRemoved = false;
    if (AppPreferences.getBoolean("REMOVE_ADS")) {
      AnalyticsLogger.getInstance().getClass();
      AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't Load AppOpen Ad");
      // The listener hears onAdFailedToLoad when ads are removed, so a caller waiting on it still
      // gets an answer.
      if (adEventListener != null) {
        adEventListener.onAdFailedToLoad();
      }
      adsRemoved = true;
    }
    if (adsRemoved) {
      this.readyToLoad = false;
      return;
    }
    Object adObject = null;
    // Check for a cached AppOpen ad
    HashMap map = (HashMap) this.adStates;
    // A null unit list skips both scans and falls through to readyToLoad = true.
    if (adUnitIds != null) {
      for (String adUnit : (List<String>) adUnitIds) {
        AdInfo2 adInfo4 = (AdInfo2) map.get(adUnit);
        if (adInfo4 != null) {
          Object object = adInfo4.adObject;
          if (object != null) {
            adObject = object;
            break;
          }
        }
      }
    }

    // A cached ad counts as success: the listener gets onAdLoaded and no new request is allowed.
    if (adObject != null) {
      AnalyticsLogger.getInstance().getClass();
      AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "AppOpen Ad already loaded in AdMob");
      if (adEventListener != null) {
        adEventListener.onAdLoaded();
      }
      this.readyToLoad = false;
      return;

    }

    if (adUnitIds != null) for (String adUnit : (List<String>) adUnitIds) {
      AdInfo2 adInfo5 = (AdInfo2) map.get(adUnit);
      if (adInfo5 != null) {
        AdStateTracker adStateTracker2 = adInfo5.adState;
        // Called before state is read, so any change it makes is seen by the LOADING test below.
        adStateTracker2.checkLoadingTimeout();
        if (adStateTracker2.state == AdState.LOADING) {
          AnalyticsLogger.getInstance().getClass();
          AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "AppOpen previous loading call is still in progress ");
          this.readyToLoad = false;
          return;
        }
      }
    }

    AnalyticsLogger.getInstance().getClass();
    AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "AppOpen ready for load request");
    this.readyToLoad = true;
  }
}
