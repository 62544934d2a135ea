// Stand-in for ExoPlayer's UnrecognizedInputFormatException under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package a4;

/** No extractor could read the stream. */
public class d_2 extends p3.s1_2 {
    public final boolean contentIsMalformed;
    public final int dataType;

    public d_2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
