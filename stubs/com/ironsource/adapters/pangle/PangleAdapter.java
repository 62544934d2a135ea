// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource.adapters.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

/** The Pangle network adapter: starts with a config, loads the test creative for a slot. */
public class PangleAdapter {
    public PAGConfig config;
    public boolean initialized;

    public static void f(Context context, PAGConfig config, PangleAdapter adapter) {
        adapter.config = config;
        adapter.initialized = config != null;
    }

    public static void i(String slotId, PAGInterstitialRequest request, PangleInterstitialAdListener listener) {
        listener.onInterstitialAdLoaded(slotId);
    }

    public static void e(String slotId, PAGRewardedRequest request, PangleRewardedVideoAdListener listener) {
        listener.onRewardedVideoAdLoaded(slotId);
    }
}
