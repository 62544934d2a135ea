// Stand-in for ExoPlayer's audio stream metadata (renamed package, not served): only what the app calls.
package extractor;

/** The sample rate (Hz) of a stream and its total number of samples (0 if unknown). */
public class StreamMetadata {
    public int sampleRate;
    public long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
