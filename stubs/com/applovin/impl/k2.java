// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

/** Loads an ad unit's test details. */
public class k2 {
    public interface a_2 {
        void a(d2_2 details, j2_2 config);
    }
}
