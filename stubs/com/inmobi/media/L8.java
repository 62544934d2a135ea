// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

import android.media.MediaPlayer;

/** A video player of the SDK; a is its player error step, b its scheduled steps. */
public class L8 {
    public static void a(L8 target) {
    }

    public static void b(L8 target) {
    }

    /** A player error is not handled here: false lets the player report it on. */
    public static boolean a(L8 target, MediaPlayer player, int what, int extra) {
        return false;
    }
}
