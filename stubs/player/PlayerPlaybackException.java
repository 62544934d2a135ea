// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

import com.google.android.exoplayer2.PlaybackException;

/** A playback error with its origin (type 1: a renderer) and the renderer's support of the format. */
public class PlayerPlaybackException extends PlaybackException {
    public final int type;
    public final int rendererFormatSupport;

    public PlayerPlaybackException(String message, Throwable cause, int errorCode, int type, int rendererFormatSupport) {
        super(message, cause, errorCode);
        this.type = type;
        this.rendererFormatSupport = rendererFormatSupport;
    }
}
