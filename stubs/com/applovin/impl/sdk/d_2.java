// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk;

/** Loads ads for a zone and hands them to a listener. */
public class d_2 {
    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }

    public static void d(d_2 loader, a_2 listener, c_2.a_2 request, com.applovin.impl.s_2 params, com.applovin.impl.sdk.ad.b_2 ad, String zoneId) {
        listener.a(ad);
    }
}
