// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediautil;

import android.util.Log;

/** State checks and error logging. */
public final class Diagnostics {
    private Diagnostics() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
