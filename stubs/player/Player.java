// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

/** A media player: its state and whether it plays when ready. */
public interface Player {
    int getPlaybackState();

    boolean getPlayWhenReady();
}
