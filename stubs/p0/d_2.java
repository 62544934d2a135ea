// Stand-in for Glide's BitmapResource under its minified name (Glide internals, not served under this name): only what the app calls.
package p0;

import android.graphics.Bitmap;

/** A bitmap as a resource. */
public final class d_2 {
    private d_2() {
    }

    /** The bitmap as a resource, or null for no bitmap. The pool is not used by this stand-in. */
    public static i0.c0_2 b(Bitmap bitmap, j0.a_2 pool) {
        return bitmap == null ? null : () -> bitmap;
    }
}
