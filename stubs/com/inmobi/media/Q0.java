// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

/** A queue of ad containers; b and c are steps on one container. */
public class Q0 {
    public static void b(Q0 target, Ya ya) {
    }

    public static void c(Q0 target, Ya ya) {
    }
}
