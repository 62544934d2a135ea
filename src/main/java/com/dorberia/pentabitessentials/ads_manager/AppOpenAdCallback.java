/*
 * Wraps a caller's AdEventListener for app open ads and walks AdsManager's failover network list
 * when an attempt fails. The constructor chosen fixes mode: 0 for loading with an Application, 1
 * for showing with an Activity, and the context cast in each retry relies on that pairing. In both
 * modes every event is forwarded to the delegate, and mode 1 also writes a console log line.
 * loadIndex is shared across retries, so one instance drives a single pass through the list.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import ads.AdEventListener;
import ads.format.AdFormat;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.List;

public final class AppOpenAdCallback extends AdEventListener {
  // 0: loading phase (Application context), 1: showing phase (Activity context)
  public final int mode;
  public final AdsManager adsManager;
  public final AdEventListener delegate;
  public final ContextWrapper context;
  /**
   * Index handed to the next retry call; it is bumped before each retry, so it only grows.
   */
  public int loadIndex;
  /**
   * Fetched once in the constructor, and its size decides when the retries stop.
   */
  public final List adUnitIds;

  // Constructor for loading phase
  public AppOpenAdCallback(AdsManager adsManager, Application context, AdEventListener delegate) {
    super();
    this.mode = 0;
    this.adsManager = adsManager;
    this.context = context;
    this.delegate = delegate;
    this.loadIndex = 0;
    this.adUnitIds = adsManager.getFailoverNetworks(AdFormat.APP_OPEN);
  }

  // Constructor for showing phase
  public AppOpenAdCallback(AdsManager adsManager, AdEventListener delegate, Activity context) {
    super();
    this.mode = 1;
    this.adsManager = adsManager;
    this.delegate = delegate;
    this.context = context;
    this.loadIndex = 0;
    this.adUnitIds = adsManager.getFailoverNetworks(AdFormat.APP_OPEN);
  }

  @Override
  public void onAdLoaded() {
    if (this.mode == 0) {
      this.delegate.onAdLoaded();
      return;
    }
    this.delegate.onAdLoaded();
    AnalyticsLogger log = AnalyticsLogger.getInstance();
    AppsKitSDKLogType type = AppsKitSDKLogType.INFO;
    log.getClass();
    AnalyticsLogger.logToConsole(type, "App Open Ad Loaded");
  }

  @Override
  public void onAdFailedToLoad() {
    if (this.mode == 0) {
      // Retry with the next network; the last attempt reports to the delegate
      int i = this.loadIndex;
      this.loadIndex = i + 1;
      // Example with three networks: attempts with i = 0 and 1 pass this, so their failures come
      // back here, while i = 2 passes the delegate and a third failure reaches the caller. An
      // empty list gives size - 1 = -1, so the first retry already goes to the delegate.
      AdEventListener adEventListener = i < this.adUnitIds.size() - 1 ? this : this.delegate;
      // The cast holds only in mode 0, where the loading constructor stored an Application.
      adsManager.loadAppOpenAd((Application) this.context, true, i, adEventListener);
      return;
    }
    this.delegate.onAdFailedToLoad();
    AnalyticsLogger log = AnalyticsLogger.getInstance();
    AppsKitSDKLogType type = AppsKitSDKLogType.ERROR;
    log.getClass();
    AnalyticsLogger.logToConsole(type, "Failed to load App Open Ad");
  }

  @Override
  public void onAdShown() {
    if (this.mode == 0) {
      delegate.onAdShown();
      return;
    }
    delegate.onAdShown();
    AnalyticsLogger log = AnalyticsLogger.getInstance();
    AppsKitSDKLogType type = AppsKitSDKLogType.INFO;
    log.getClass();
    AnalyticsLogger.logToConsole(type, "App Open Ad Shown");
  }

  @Override
  public void onAdDismissed() {
    if (this.mode == 0) {
      delegate.onAdDismissed();
      return;
    }
    delegate.onAdDismissed();
    AnalyticsLogger log = AnalyticsLogger.getInstance();
    AppsKitSDKLogType type = AppsKitSDKLogType.INFO;
    log.getClass();
    AnalyticsLogger.logToConsole(type, "App Open Ad Dismissed");
  }

  @Override
  public void loadNextAd() {
    if (this.mode == 0) {
      this.delegate.loadNextAd();
      return;
    }
    // Try the next network; the last attempt reports to the delegate
    int i = this.loadIndex;
    this.loadIndex = i + 1;
    // Same stop rule as the load path: the last index in the list hands the delegate to AdsManager
    // instead of this.
    AdEventListener adEventListener = i < this.adUnitIds.size() - 1 ? this : this.delegate;
    // The cast holds only in mode 1, where the showing constructor stored an Activity.
    adsManager.showAppOpenAd((Activity) this.context, true, i, adEventListener);
  }
}
