/*
 * Wraps an interstitial listener and retries the show through the next failover network when
 * display fails. The failover list is read once at construction and attemptIndex starts at 0. Each
 * display failure passes the current index to showInterstitialAd and then increments it. This
 * object stays the listener until the last network, where the wrapped callback takes over. Other
 * events are forwarded only if a callback exists.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;

import java.util.List;

import ads.AdEventListener;
import ads.format.AdFormat;

public final class InterstitialFallbackListener extends AdEventListener {

    public final AdEventListener callback;
    public final List adUnits;
    public final Activity activity;
    public final String adId;
    public final AdsManager manager;
    public int attemptIndex;

    public InterstitialFallbackListener(AdsManager manager, AdEventListener callback, Activity activity, String adId) {
        super(5);
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.adId = adId;
        this.attemptIndex = 0;
        this.adUnits = manager.getFailoverNetworks(AdFormat.INTERSTITIAL);
    }

    @Override
    public final void onAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    /**
     * A load failure goes straight to the caller. Only a display failure moves on to another
     * network.
     */
    @Override
    public final void onAdLoadFailed() {
        if (callback != null) {
            callback.onAdLoadFailed();
        }
    }

    @Override
    public final void onAdDisplayed() {
        if (callback != null) {
            callback.onAdDisplayed();
        }
    }

    @Override
    public final void onAdDisplayFailed() {
        int i = attemptIndex;
        attemptIndex = i + 1;
        AdEventListener next = i < adUnits.size() - 1 ? this : callback;
        manager.showInterstitialAd(activity, adId, true, i, next);
    }

    @Override
    public final void onAdClosed() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
