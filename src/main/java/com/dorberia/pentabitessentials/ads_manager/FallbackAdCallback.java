/*
 * Wraps a banner or rewarded listener and, when the chosen event fires, asks AdsManager to load
 * again with the next failover network. Banners retry on onAdFailedToLoad and rewarded ads on
 * onAdDismissed. Each constructor fetches the failover list for its format and starts attemptIndex
 * at 0. On each retry the current index goes to the manager and is then incremented. This object
 * stays the listener while more networks remain, and the wrapped callback takes over for the last
 * one. Other events go straight to the wrapped callback.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.content.Context;

import java.util.List;

import ads.AdLifecycleListener;
import ads.RewardedAdListener;
import ads.format.AdFormat;

/**
 * Passes ad callbacks on to the wrapped listener and moves on to the next network
 * for banner and rewarded ads.
 */
public final class FallbackAdCallback implements AdLifecycleListener, RewardedAdListener {

    /**
     * Failover networks for this object's format, read once at construction. Its size sets how
     * many retries pass back through this object.
     */
    public final List adUnits;
    public final AdsManager manager;
    /**
     * Typed as Object so one field can hold either kind of listener. Each method casts it to the
     * interface its event belongs to.
     */
    public final Object callback;
    public final Context context;
    public final String adId;
    public final boolean retryOnFail;
    public int attemptIndex;

    public FallbackAdCallback(AdsManager manager, AdLifecycleListener callback, boolean retryOnFail, Context context, String adId) {
        this.manager = manager;
        this.callback = callback;
        this.retryOnFail = retryOnFail;
        this.context = context;
        this.adId = adId;
        this.attemptIndex = 0;
        this.adUnits = manager.getFailoverNetworks(AdFormat.BANNER);
    }

    public FallbackAdCallback(AdsManager manager, RewardedAdListener callback, Context context, String adId, boolean retryOnFail) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.adId = adId;
        this.retryOnFail = retryOnFail;
        this.attemptIndex = 0;
        this.adUnits = manager.getFailoverNetworks(AdFormat.REWARDED);
    }

    @Override
    public void onAdFailedToLoad() {
        // Example with three networks: the first failure passes index 0 and keeps this object as
        // listener (0 < 2), the second passes 1, and the third passes 2 and hands over the wrapped
        // callback, so its next failure reaches the caller. With an empty list, 0 < -1 is false,
        // so the callback gets it at once.
        int i = attemptIndex;
        attemptIndex = i + 1;
        AdLifecycleListener next = i < adUnits.size() - 1 ? this : (AdLifecycleListener) callback;
        manager.loadBanner(retryOnFail, context, adId, true, i, next);
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) {
            ((AdLifecycleListener) callback).onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        if (callback != null) {
            ((AdLifecycleListener) callback).onAdOpened();
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            ((AdLifecycleListener) callback).onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {
        ((RewardedAdListener) callback).onAdImpression();
    }

    @Override
    public void onAdLoadedNative() {
        ((RewardedAdListener) callback).onAdLoadedNative();
    }

    @Override
    public void onAdRewarded() {
        ((RewardedAdListener) callback).onAdRewarded();
    }

    @Override
    public void onAdClicked() {
        ((RewardedAdListener) callback).onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        // Same index and handover rule as the banner path, but it loads a rewarded ad with the
        // next network.
        int i = attemptIndex;
        attemptIndex = i + 1;
        RewardedAdListener next = i < adUnits.size() - 1 ? this : (RewardedAdListener) callback;
        manager.loadRewardedAd(context, adId, retryOnFail, true, i, next);
    }

    @Override
    public void onAdFailedToShow() {
        ((RewardedAdListener) callback).onAdFailedToShow();
    }
}
