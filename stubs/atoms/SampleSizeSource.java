// Stand-in for ExoPlayer's MP4 parser internals (not served under this name): only what the app calls.
package atoms;

/** The sample sizes of a track (from its stsz/stz2 box). */
public interface SampleSizeSource {
    /** Number of samples. */
    int getSampleCount();

    /** The size every sample has, or -1 when sizes vary. */
    int getSampleSize();

    /** The size of the next sample. */
    int readNextSampleSize();
}
