// Stand-in for Pangle (ByteDance) Ads SDK (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
