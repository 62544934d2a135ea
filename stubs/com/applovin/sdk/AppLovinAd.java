// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.sdk;

/** A loaded ad. */
public interface AppLovinAd {
}
