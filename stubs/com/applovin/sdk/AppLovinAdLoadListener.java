// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.sdk;

/** Told when an ad has loaded. */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);
}
