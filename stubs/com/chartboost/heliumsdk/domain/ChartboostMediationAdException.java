// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.domain;

public class ChartboostMediationAdException extends Exception {
    private final ChartboostMediationError chartboostMediationError;

    public ChartboostMediationAdException(ChartboostMediationError error) {
        super(error.getMessage());
        this.chartboostMediationError = error;
    }

    public ChartboostMediationError getChartboostMediationError() {
        return chartboostMediationError;
    }
}
