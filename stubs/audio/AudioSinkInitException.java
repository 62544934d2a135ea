// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package audio;

/** The audio track could not be set up; audioTrackState is the state it was left in. */
public final class AudioSinkInitException extends Exception {
    public final int audioTrackState;

    public AudioSinkInitException(int audioTrackState, String message) {
        super(message);
        this.audioTrackState = audioTrackState;
    }
}
