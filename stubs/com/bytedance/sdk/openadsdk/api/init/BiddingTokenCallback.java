// Stand-in for Pangle (ByteDance) Ads SDK (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
