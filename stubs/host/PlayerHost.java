// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package host;

/** Holds the player that a deferred call acts on. */
public class PlayerHost {
    public final Object player;

    public PlayerHost(Object player) {
        this.player = player;
    }
}
