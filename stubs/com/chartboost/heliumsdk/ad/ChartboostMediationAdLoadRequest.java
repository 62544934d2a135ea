// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.Keywords;

public final class ChartboostMediationAdLoadRequest {
    private final String placementName;
    private final Keywords keywords;

    public ChartboostMediationAdLoadRequest(String placementName, Keywords keywords) {
        this.placementName = placementName;
        this.keywords = keywords;
    }

    public String getPlacementName() {
        return placementName;
    }

    public Keywords getKeywords() {
        return keywords;
    }
}
