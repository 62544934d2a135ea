// Stand-in for ML Kit selfie segmentation options (not served under this name): only what the app calls.
package segmenteroptions;

/** Builder of the selfie segmenter options. */
public final class OptionsBuilder {
    /** 1: a stream of frames (results smoothed over frames), 2: single unrelated images. */
    public int mode = 1;
}
