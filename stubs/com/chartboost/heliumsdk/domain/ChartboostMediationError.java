// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.domain;

public final class ChartboostMediationError {
    private final String message;

    public ChartboostMediationError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ChartboostMediationError(" + message + ")";
    }
}
