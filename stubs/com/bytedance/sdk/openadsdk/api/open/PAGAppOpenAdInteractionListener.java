// Stand-in for Pangle (ByteDance) Ads SDK (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
