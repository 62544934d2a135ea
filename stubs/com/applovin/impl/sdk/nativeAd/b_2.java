// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk.nativeAd;

/** A native ad loader; keeps the ad it was handed. */
public class b_2 {
    public AppLovinNativeAdImpl ad;

    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
        loader.ad = ad;
    }
}
