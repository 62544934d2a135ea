// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.heliumsdk.domain.ChartboostMediationError;

import java.util.Collections;
import java.util.Map;

/**
 * A loaded full-screen test creative. showFullscreenAdFromJava reports the show result, the
 * impression, the reward and the close, in that order, on the main looper; an ad shows once.
 */
public final class ChartboostMediationFullscreenAd {
    private final ChartboostMediationAdLoadRequest request;
    private final ChartboostMediationFullscreenAdListener listener;
    private boolean shown;

    public ChartboostMediationFullscreenAd(ChartboostMediationAdLoadRequest request, ChartboostMediationFullscreenAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public com.chartboost.heliumsdk.domain.CachedAd getCachedAd() {
        return new com.chartboost.heliumsdk.domain.CachedAd(request.getPlacementName(), "fullscreen");
    }

    public ChartboostMediationAdLoadRequest getRequest() {
        return request;
    }

    /** The winning bid: none, as the test creative is not auctioned. */
    public Map<String, String> getWinningBidInfo() {
        return Collections.emptyMap();
    }

    public void showFullscreenAdFromJava(Activity activity, ChartboostMediationFullscreenAdShowListener showListener) {
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again || activity == null || activity.isFinishing()) {
                showListener.onAdShown(new ChartboostMediationAdShowResult(new ChartboostMediationError(again ? "The ad has already been shown" : "No activity to show the ad in")));
                return;
            }
            showListener.onAdShown(new ChartboostMediationAdShowResult(null));
            if (listener != null) {
                listener.onAdImpressionRecorded(this);
                listener.onAdRewarded(this);
                listener.onAdClosed(this, null);
            }
        });
    }
}
