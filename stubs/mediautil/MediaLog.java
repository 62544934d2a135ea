// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediautil;

import android.util.Log;

/** Logging of the media parsers. */
public final class MediaLog {
    private MediaLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
