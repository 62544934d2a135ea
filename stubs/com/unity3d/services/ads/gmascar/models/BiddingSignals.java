// Stand-in for Unity Ads internals (not served): only what the app calls.
package com.unity3d.services.ads.gmascar.models;

/** The bidding signals of the rewarded and interstitial formats. */
public class BiddingSignals {
    public final String rvSignal;
    public final String interstitialSignal;

    public BiddingSignals(String rvSignal, String interstitialSignal) {
        this.rvSignal = rvSignal;
        this.interstitialSignal = interstitialSignal;
    }
}
