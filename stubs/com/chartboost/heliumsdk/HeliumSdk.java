// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.heliumsdk.ad.ChartboostMediationAdLoadRequest;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAd;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadResult;
import com.chartboost.heliumsdk.domain.ChartboostMediationError;

/** Loads full-screen ads (the local test creative, no network) and keeps the privacy flags. */
public final class HeliumSdk {
    private static boolean testMode;
    private static boolean subjectToCoppa;
    private static boolean subjectToGdpr;
    private static boolean userHasGivenConsent;
    private static boolean ccpaConsent;

    private HeliumSdk() {
    }

    /**
     * Unlike Chartboost Mediation, which runs an auction over the network, this stub answers on
     * the main looper with a local test ad and fails only when the placement name is null or
     * empty.
     */
    public static void loadFullscreenAdFromJava(Context context, ChartboostMediationAdLoadRequest request, ChartboostMediationFullscreenAdLoadListener loadListener, ChartboostMediationFullscreenAdListener adListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String placement = request.getPlacementName();
            ChartboostMediationFullscreenAdLoadResult result;
            if (placement == null || placement.isEmpty()) {
                result = new ChartboostMediationFullscreenAdLoadResult(null, new ChartboostMediationError("Placement name not set"));
            } else {
                result = new ChartboostMediationFullscreenAdLoadResult(new ChartboostMediationFullscreenAd(request, adListener), null);
            }
            loadListener.onAdLoaded(result);
        });
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static void setSubjectToCoppa(boolean value) {
        subjectToCoppa = value;
    }

    public static void setSubjectToGDPR(boolean value) {
        subjectToGdpr = value;
    }

    public static void setUserHasGivenConsent(boolean value) {
        userHasGivenConsent = value;
    }

    public static void setCCPAConsent(boolean value) {
        ccpaConsent = value;
    }

    public interface HeliumSdkListener {
        void didInitialize(Error error);
    }
}
