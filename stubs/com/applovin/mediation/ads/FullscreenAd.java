// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Load and show of the MAX full-screen formats: loadAd answers on the main looper with the test
 * creative; showAd reports displayed, revenue (zero) and hidden in that order, and uses the ad up.
 */
abstract class FullscreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAdFormat format;
    private final String adUnitId;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    FullscreenAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, TestAd.error(-1, "Ad unit id not set"));
                }
                return;
            }
            loaded = new TestAd(format, adUnitId, null);
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
        });
    }

    public void showAd(Activity activity) {
        showAd(activity, null);
    }

    public void showAd(Activity activity, String placement) {
        final MaxAd ad = loaded;
        loaded = null;
        main.post(() -> {
            if (ad == null || activity == null || activity.isFinishing()) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, TestAd.error(-23, ad == null ? "Ad not ready" : "No activity to show the ad in"));
                }
                return;
            }
            MaxAd shown = new TestAd(format, adUnitId, placement);
            if (listener != null) {
                listener.onAdDisplayed(shown);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
            onShown(shown);
            if (listener != null) {
                listener.onAdHidden(shown);
            }
        });
    }

    /** Between display and hide: what the format adds (the reward). */
    void onShown(MaxAd ad) {
    }
}
