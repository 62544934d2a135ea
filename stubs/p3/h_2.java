// Stand-in for ExoPlayer's C constants under their minified name (ExoPlayer internals, not served under this name): only what the app calls.
package p3;

import com.google.android.exoplayer2.C;

import java.util.UUID;

public final class h_2 {
    /** The nil UUID. */
    public static final UUID a = C.UUID_NIL;

    private h_2() {
    }
}
