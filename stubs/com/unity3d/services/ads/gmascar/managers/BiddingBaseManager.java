// Stand-in for Unity Ads internals (not served): only what the app calls.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

/** Collects bidding signals; a is the success path, b the failure path. */
public class BiddingBaseManager {
    public BiddingSignals signals;
    public String failureReason;

    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
        manager.signals = signals;
        manager.failureReason = null;
    }

    public static void b(BiddingBaseManager manager, String reason) {
        manager.failureReason = reason;
    }
}
