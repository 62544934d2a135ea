// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource.adapters.mintegral;

import com.mbridge.msdk.out.MBBannerView;

/** The Mintegral network adapter: the banner it shows and the user id it was given. */
public class MintegralAdapter {
    public MBBannerView banner;
    public String userId;

    public static void e(String userId, MintegralAdapter adapter) {
        adapter.userId = userId;
    }

    /** Lets go of a banner. */
    public static void d(MBBannerView banner, MintegralAdapter adapter) {
        banner.release();
        if (adapter.banner == banner) {
            adapter.banner = null;
        }
    }
}
