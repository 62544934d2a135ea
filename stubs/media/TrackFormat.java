// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package media;

/** What a track holds: its MIME type and, for raw audio, the PCM encoding and channel count. */
public final class TrackFormat {
    public final String sampleMimeType;
    public final int pcmEncoding;
    public final int channelCount;

    public TrackFormat(String sampleMimeType, int pcmEncoding, int channelCount) {
        this.sampleMimeType = sampleMimeType;
        this.pcmEncoding = pcmEncoding;
        this.channelCount = channelCount;
    }
}
