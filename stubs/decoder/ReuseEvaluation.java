// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package decoder;

/** Whether a decoder could be reused for a new format. */
public final class ReuseEvaluation {
    public final String decoderName;
    public final int result;

    public ReuseEvaluation(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
