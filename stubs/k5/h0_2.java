// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package k5;

import android.os.Build;

import com.google.android.exoplayer2.util.Util;

public final class h0_2 {
    /** The device's SDK level. */
    public static final int a = Build.VERSION.SDK_INT;
    /** An empty byte array. */
    public static final byte[] f = new byte[0];

    private h0_2() {
    }

    /** Milliseconds to microseconds; an unset time stays unset. */
    public static long F(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
