// Stand-in for InMobi SDK internals (not served): only what the app calls.
package com.inmobi.media;

/** A scheduled SDK step; the stand-in has no work in it. */
public final class Fc {
    public static void b() {
    }
}
