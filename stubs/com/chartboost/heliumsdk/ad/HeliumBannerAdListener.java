// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.ad;

import android.view.View;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.Map;

public interface HeliumBannerAdListener {
    void onAdCached(String placementName, String loadId, Map<String, String> winningBidInfo, ChartboostMediationAdException error);

    void onAdClicked(String placementName);

    void onAdImpressionRecorded(String placementName);

    default void onAdViewAdded(String placementName, View child) {
    }
}
