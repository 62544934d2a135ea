// Stand-in for ironSource SDK internals (not served): only what the app calls.
package com.ironsource;

/** A scheduled SDK step; the stand-in has no work in it. */
public final class xr {
    public static void g() {
    }
}
