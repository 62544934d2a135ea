// Stand-in for IronSource / Unity LevelPlay (not served): only what the app calls.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** A native ad; e reports a failed load, and the stand-in keeps the last error. */
public class LevelPlayNativeAd {
    public IronSourceError lastError;

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
        ad.lastError = error;
    }
}
