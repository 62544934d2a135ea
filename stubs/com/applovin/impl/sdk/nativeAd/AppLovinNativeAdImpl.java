// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.sdk.AppLovinAd;

/** A loaded native ad. */
public class AppLovinNativeAdImpl implements AppLovinAd {
}
