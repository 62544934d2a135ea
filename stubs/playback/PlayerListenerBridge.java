// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** The player's own listener for its renderers and output surface. */
public final class PlayerListenerBridge {
    public final PlayerCore player;

    public PlayerListenerBridge(PlayerCore player) {
        this.player = player;
    }
}
