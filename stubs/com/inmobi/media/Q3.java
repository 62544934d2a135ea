// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

/** Touch steps of an ad view; none consumes the event in the stand-in. */
public class Q3 {
    public static boolean a(Q3 target, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(Q3 target, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(Q3 target, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(Q3 target, View view, MotionEvent event) {
        return false;
    }
}
