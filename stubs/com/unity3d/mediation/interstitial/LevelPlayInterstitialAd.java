// Stand-in for Unity LevelPlay mediation (not served): only what the app calls.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

/**
 * An interstitial with the local test creative (no network): loadAd reports loaded on the main
 * looper; showAd reports displayed and closed in that order and uses the ad up.
 */
public class LevelPlayInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private LevelPlayInterstitialAdListener listener;
    private boolean ready;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdLoadFailed(new LevelPlayAdError(adUnitId, 626, "Ad unit id not set"));
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new LevelPlayAdInfo(adUnitId, "Test ad"));
            }
        });
    }

    public void showAd(Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        main.post(() -> {
            LevelPlayAdInfo adInfo = new LevelPlayAdInfo(adUnitId, "Test ad");
            if (!wasReady || activity == null || activity.isFinishing()) {
                if (listener != null) {
                    listener.onAdDisplayFailed(new LevelPlayAdError(adUnitId, 509, wasReady ? "No activity to show the ad in" : "No ad to show"), adInfo);
                }
                return;
            }
            if (listener != null) {
                listener.onAdDisplayed(adInfo);
                listener.onAdClosed(adInfo);
            }
        });
    }
}
