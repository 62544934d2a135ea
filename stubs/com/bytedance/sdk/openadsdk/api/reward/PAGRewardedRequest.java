// Stand-in for Pangle (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.reward;

/** A request for a rewarded ad. */
public class PAGRewardedRequest {
}
