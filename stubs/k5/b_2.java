// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt and app/delegate/MultiplexWrapper.kt call.
package k5;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static <T> T k(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static void q(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** The file type the URI's path implies (FileTypes), or -1. */
    public static int w(android.net.Uri uri) {
        return com.google.android.exoplayer2.util.FileTypes.inferFileTypeFromUri(uri);
    }

    /** Throws IllegalArgumentException when expression is false. */
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException when expression is false. */
    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
