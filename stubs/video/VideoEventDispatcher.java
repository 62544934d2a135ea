// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package video;

import playback.PlayerListenerBridge;

/** Posts a video renderer's events to the player's listener. */
public final class VideoEventDispatcher {
    public final PlayerListenerBridge listener;

    public VideoEventDispatcher(PlayerListenerBridge listener) {
        this.listener = listener;
    }
}
