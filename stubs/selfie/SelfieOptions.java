// Stand-in for ML Kit selfie segmentation options (not served under this name): only what the app calls.
package selfie;

import segmenteroptions.OptionsBuilder;

/** The selfie segmenter's options, fixed when built. */
public final class SelfieOptions {
    public final int mode;

    public SelfieOptions(OptionsBuilder builder) {
        this.mode = builder.mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelfieOptions && ((SelfieOptions) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return mode;
    }
}
