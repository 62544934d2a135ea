// Stand-in for IronSource's Vungle adapter (not served): only what the app calls.
package com.ironsource.adapters.vungle.banner;

import org.json.JSONObject;

/** The Vungle banner adapter; a is its scheduled step for a banner's config, which the stand-in leaves empty. */
public class VungleBannerAdapter {
    public static void a(JSONObject config, VungleBannerAdapter adapter) {
    }
}
