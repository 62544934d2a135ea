// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.ChartboostMediationError;

public final class ChartboostMediationAdShowResult {
    private final ChartboostMediationError error;

    public ChartboostMediationAdShowResult(ChartboostMediationError error) {
        this.error = error;
    }

    public ChartboostMediationError getError() {
        return error;
    }
}
