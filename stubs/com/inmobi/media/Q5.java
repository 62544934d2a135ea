// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

/** An SDK component with scheduled steps b to e. */
public class Q5 {
    public static void b(Q5 target) {
    }

    public static void c(Q5 target) {
    }

    public static void d(Q5 target) {
    }

    public static void e(Q5 target) {
    }
}
