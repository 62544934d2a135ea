// Stand-in for Pangle SDK internals (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.banner;

/** A loaded (test) banner. */
public class PAGBannerAd {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
