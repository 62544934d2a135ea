// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk;

/** The ad preloader. */
public class c_2 {
    /** A preload request. */
    public interface a_2 {
    }

    /** Told when a preloaded ad for a zone is ready. */
    public interface c_3 {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String zoneId);
    }
}
