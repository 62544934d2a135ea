// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.ChartboostMediationError;

public final class ChartboostMediationFullscreenAdLoadResult {
    private final ChartboostMediationFullscreenAd ad;
    private final ChartboostMediationError error;

    public ChartboostMediationFullscreenAdLoadResult(ChartboostMediationFullscreenAd ad, ChartboostMediationError error) {
        this.ad = ad;
        this.error = error;
    }

    public ChartboostMediationFullscreenAd getAd() {
        return ad;
    }

    public ChartboostMediationError getError() {
        return error;
    }
}
