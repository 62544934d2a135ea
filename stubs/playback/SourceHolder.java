// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** A media source in the playlist and its current timeline. */
public final class SourceHolder {
    public MediaTimeline timeline = new MediaTimeline();
}
