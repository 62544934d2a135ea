// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

public interface ChartboostMediationFullscreenAdListener {
    void onAdClicked(ChartboostMediationFullscreenAd ad);

    void onAdRewarded(ChartboostMediationFullscreenAd ad);

    void onAdImpressionRecorded(ChartboostMediationFullscreenAd ad);

    void onAdExpired(ChartboostMediationFullscreenAd ad);

    void onAdClosed(ChartboostMediationFullscreenAd ad, ChartboostMediationAdException error);
}
