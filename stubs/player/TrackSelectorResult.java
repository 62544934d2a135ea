// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

/** What the track selector chose. */
public final class TrackSelectorResult {
    public final Tracks tracks;

    public TrackSelectorResult(Tracks tracks) {
        this.tracks = tracks;
    }
}
