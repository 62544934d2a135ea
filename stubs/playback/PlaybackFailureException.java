// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** A failure while playing. */
public class PlaybackFailureException extends Exception {
    public PlaybackFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
