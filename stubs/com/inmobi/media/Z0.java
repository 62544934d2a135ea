// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

/** Animation frame steps of an I7: each gets the view and the animator of the current frame; the stand-in does nothing with them. */
public class Z0 {
    public static void a(I7 owner, View view, ValueAnimator animator) {
    }

    public static void b(I7 owner, View view, ValueAnimator animator) {
    }
}
