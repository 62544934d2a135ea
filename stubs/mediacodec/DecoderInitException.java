// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediacodec;

/** A decoder could not be set up; diagnosticInfo is the codec's diagnostics string (may be null). */
public final class DecoderInitException extends Exception {
    public final String diagnosticInfo;

    public DecoderInitException(String message, Throwable cause, String diagnosticInfo) {
        super(message, cause);
        this.diagnosticInfo = diagnosticInfo;
    }
}
