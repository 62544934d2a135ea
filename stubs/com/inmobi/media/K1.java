// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

/** An ad unit's controller; a is one of its scheduled steps on a container view, which the stand-in leaves empty. */
public class K1 {
    public static void a(K1 target, Ya container, int value) {
    }
}
