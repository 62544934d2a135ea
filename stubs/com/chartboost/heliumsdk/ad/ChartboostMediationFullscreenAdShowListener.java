// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.ad;

public interface ChartboostMediationFullscreenAdShowListener {
    void onAdShown(ChartboostMediationAdShowResult result);
}
