// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.mediation.ads;

/** An ad view: shows an ad and tells its listener. */
public class MaxAdViewImpl {
    public com.applovin.impl.mediation.d_2.b_2 shownAd;

    public static void m(MaxAdViewImpl view, a_2.a_3 listener, com.applovin.impl.mediation.d_2.b_2 ad) {
        view.shownAd = ad;
        listener.a(ad);
    }
}
