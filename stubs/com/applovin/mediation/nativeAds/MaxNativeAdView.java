// Stand-in for the AppLovin MAX SDK (not served): only what the app calls.
package com.applovin.mediation.nativeAds;

import android.view.View;

/** The view a native ad is shown in. */
public class MaxNativeAdView {
    /** Hands a click on one of the ad's views to the ad. */
    public static void b(MaxNativeAd ad, View view) {
        if (ad.clickHandler != null) {
            ad.clickHandler.onClick(view);
        }
    }
}
