// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

import com.google.android.exoplayer2.PlaybackException;

/** A snapshot of the player's state. */
public final class PlaybackInfo {
    public int playbackState = 1;
    public boolean playWhenReady;
    public int suppressionReason;
    public PlaybackException playbackError;
    public TrackSelectorResult trackSelectorResult = new TrackSelectorResult(new Tracks(new java.util.ArrayList<>()));
}
