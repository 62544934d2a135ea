// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.mediation.ads;

public class a_2 {
    /** Told when an ad is shown. */
    public interface a_3 {
        void a(com.applovin.impl.mediation.d_2.b_2 ad);
    }
}
