// Stand-in for a library's math helpers (renamed package, not served): only what the app calls.
package util;

public final class MathUtils {
    private MathUtils() {
    }

    /** value limited to [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }
}
