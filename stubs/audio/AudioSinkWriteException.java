// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package audio;

/** Writing to the audio track failed with the platform's error code. */
public final class AudioSinkWriteException extends Exception {
    public final int errorCode;

    public AudioSinkWriteException(int errorCode) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
