// Stand-in for the Pangle SDK (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** A loaded Pangle native ad; showPrivacyActivity counts the requests to show its privacy page. */
public class PAGNativeAd {
    public int privacyPageRequests;

    /** Asks for the ad's privacy page; with no Pangle screen to open, the request is only counted. */
    public void showPrivacyActivity() {
        privacyPageRequests++;
    }
}
