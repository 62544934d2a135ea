// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

/** The adapter's banner listener; keeps the ad that loaded into the banner. */
public class AppLovinAdapterAdViewListener {
    public AppLovinAd loadedAd;

    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        listener.loadedAd = ad;
    }
}
