// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediacodec;

/** A decoder failed while decoding; diagnosticInfo is the codec's diagnostics string (may be null). */
public final class CodecDecoderException extends Exception {
    public final String diagnosticInfo;

    public CodecDecoderException(Throwable cause, String diagnosticInfo) {
        super(cause);
        this.diagnosticInfo = diagnosticInfo;
    }
}
