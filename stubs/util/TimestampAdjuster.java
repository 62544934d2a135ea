// Stand-in for ExoPlayer's timestamp adjuster (renamed package, not served): only what the app calls.
package util;

public final class TimestampAdjuster {
    /** A 90 kHz MPEG timestamp in microseconds. */
    public long adjustTsTimestamp(long pts90Khz) {
        return pts90Khz * 1_000_000L / 90_000L;
    }
}
