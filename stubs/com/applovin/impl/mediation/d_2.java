// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.mediation;

public class d_2 {
    /** A loaded ad-view ad. */
    public static class b_2 {
        public final String adUnitId;

        public b_2(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }
}
