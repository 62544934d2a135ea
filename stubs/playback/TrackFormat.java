// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** The format of a track. */
public final class TrackFormat {
    public String sampleMimeType;
    public int width;
    public int height;
}
