// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** One period of a timeline. */
public final class TimelinePeriod {
    public Object uid;
    public long durationUs;
    public long positionInWindowUs;
}
