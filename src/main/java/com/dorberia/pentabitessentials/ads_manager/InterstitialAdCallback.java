/*
 * Forwards interstitial events to an optional delegate. On loadNextAd it asks AdsManager to load
 * from the next failover network, reusing the same context, unit id and forceLoad. Each event
 * method null-checks the delegate, so a null delegate turns events into no-ops.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.content.Context;

import ads.AdEventListener;
import ads.format.AdFormat;

import java.util.List;

public final class InterstitialAdCallback extends AdEventListener {
  public final AdsManager adsManager;
  public final Context context;
  public final String adUnitId;
  public final boolean forceLoad;
  public final AdEventListener delegate;
  /**
   * Starts at 0 and grows by one per loadNextAd call; the value from before the increment is the
   * index passed on.
   */
  public int loadIndex;
  public final List adUnitIds;

  public InterstitialAdCallback(AdsManager adsManager, Context context, String adUnitId, boolean forceLoad, AdEventListener delegate) {
    super(5);
    this.adsManager = adsManager;
    this.context = context;
    this.adUnitId = adUnitId;
    this.forceLoad = forceLoad;
    this.delegate = delegate;
    this.loadIndex = 0;
    this.adUnitIds = adsManager.getFailoverNetworks(AdFormat.INTERSTITIAL);
  }

  @Override
  public void onAdLoaded() {
    if (this.delegate != null) {
      this.delegate.onAdLoaded();
    }
  }

  @Override
  public void onAdFailedToLoad() {
    if (this.delegate != null) {
      this.delegate.onAdFailedToLoad();
    }
  }

  @Override
  public void onAdShown() {
    if (this.delegate != null) {
      this.delegate.onAdShown();
    }
  }

  @Override
  public void onAdDismissed() {
    if (this.delegate != null) {
      this.delegate.onAdDismissed();
    }
  }

  @Override
  public void loadNextAd() {
    AdsManager adsManager = this.adsManager;
    Context context = this.context;
    String str = this.adUnitId;
    boolean z = this.forceLoad;
    boolean z2 = true;
    int i = this.loadIndex;
    AdEventListener adEventListener = this;
    this.loadIndex++;
    // Example with two networks: index 0 keeps this as the listener, so later loadNextAd calls
    // come back here, while index 1 passes the delegate and ends the chain. An empty list sends
    // index 0 straight to the delegate.
    if (i < this.adUnitIds.size() - 1) {
      adsManager.loadInterstitial(context, str, z, z2, i, adEventListener);
    } else {
      adEventListener = this.delegate;
      adsManager.loadInterstitial(context, str, z, z2, i, adEventListener);
    }
  }
}
