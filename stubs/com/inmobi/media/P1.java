// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/** An ad unit that tells its listener about a fetched or loaded ad. */
public class P1 {
    public static void y(P1 target, AdMetaInfo info) {
    }

    public static void z(P1 target, AdMetaInfo info) {
    }
}
