// Stand-in for ExoPlayer's binary-search seeker result (renamed package, not served): only what the app calls.
package extractor;

public final class TimestampSearchResult {
    /** No timestamp was found in the searched range. */
    public static final TimestampSearchResult NO_RESULT = new TimestampSearchResult(-3, -9223372036854775807L, -1);

    /** 0 found, -1 target is before the range, -2 target is after it, -3 nothing found. */
    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public TimestampSearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
