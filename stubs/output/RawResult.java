// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package output;

/** A graph's output mask: width × height foreground confidences (0..1), row by row. */
public final class RawResult {
    public final float[] mask;
    public final int width;
    public final int height;

    public RawResult(float[] mask, int width, int height) {
        this.mask = mask;
        this.width = width;
        this.height = height;
    }
}
