// Stand-in for InMobi SDK internals (not served): only what the app calls.
package com.inmobi.media;

/** Scheduled SDK steps; the stand-in has no work in them. */
public final class E3 {
    public static void L() {
    }

    public static void N() {
    }

    public static void P() {
    }

    public static void R() {
    }
}
