// Stand-in for AppLovin MAX SDK internals (not served): only what the app calls.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

/** Places native ads among the items of a list; b is one of its scheduled steps, which the stand-in leaves empty. */
public class MaxAdPlacer {
    public static void b(MaxAdPlacer target, int position, Collection items) {
    }
}
