// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

/** A fullscreen ad to present. */
public class q0 {
    public boolean shown;
}
