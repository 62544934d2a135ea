// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

import java.lang.ref.WeakReference;

/** Steps of a Q0 on a weakly held object. */
public class O0 {
    public static void a(Q0 target, WeakReference reference) {
    }

    public static void b(Q0 target, WeakReference reference) {
    }
}
