// Stand-in for Pangle (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.interstitial;

/** A request for an interstitial ad. */
public class PAGInterstitialRequest {
}
