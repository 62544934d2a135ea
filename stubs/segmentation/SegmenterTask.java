// Stand-in for ML Kit selfie segmentation internals (not served under this name): only what the app calls.
package segmentation;

import selfie.SelfieOptions;

/** The segmentation work for one set of options (the segmenter's "model"). */
public final class SegmenterTask {
    public final SelfieOptions options;

    public SegmenterTask(SelfieOptions options) {
        this.options = options;
    }
}
