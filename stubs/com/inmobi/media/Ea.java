// Stand-in for InMobi SDK internals (not served): only what the app calls.
package com.inmobi.media;

/** Scheduled SDK steps; the stand-in has no work in them. */
public final class Ea {
    public static void a() {
    }

    public static void c() {
    }
}
