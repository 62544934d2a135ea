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

    /** Shows a loaded rewarded ad in the activity. */
    public static void c(com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd ad, android.app.Activity activity) {
        ad.show(activity);
    }

    /** Shows a loaded interstitial in the activity. */
    public static void g(com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd ad, android.app.Activity activity) {
        ad.show(activity);
    }

    /** The user id the adapter was given. */
    public String userId;

    public static void d(PangleAdapter adapter, String userId) {
        adapter.userId = userId;
    }

    /** The banner the adapter shows; a new one replaces (and destroys) the old one. */
    public com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd banner;

    public static void h(com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd banner, PangleAdapter adapter) {
        if (adapter.banner != null && adapter.banner != banner) {
            adapter.banner.destroy();
        }
        adapter.banner = banner;
    }
}
