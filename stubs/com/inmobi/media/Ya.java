// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

import android.widget.FrameLayout;
import android.content.Context;

/** An ad container view; a, b and c are its scheduled steps, which the stand-in leaves empty. */
public class Ya extends FrameLayout {
    public Ya(Context context) {
        super(context);
    }

    public static void a(Ya target) {
    }

    public static void a(Ya target, String value) {
    }

    public static void b(Ya target) {
    }

    public static void c(Ya target) {
    }
}
