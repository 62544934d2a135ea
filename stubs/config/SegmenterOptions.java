// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package config;

/** The selfie segmenter options: 1 for a stream of frames, 2 for single unrelated images. */
public final class SegmenterOptions {
    public final int mode;

    public SegmenterOptions(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SegmenterOptions && ((SegmenterOptions) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return mode;
    }
}
