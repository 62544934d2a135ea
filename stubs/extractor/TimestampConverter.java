// Stand-in for ExoPlayer's seek timestamp converter (renamed package, not served): only what the app calls.
package extractor;

/** Maps a presentation time in microseconds to the position a seek targets. */
public interface TimestampConverter {
    long toTargetTime(long presentationTimeUs);
}
