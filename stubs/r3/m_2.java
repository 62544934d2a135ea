// Stand-in for ExoPlayer's AudioProcessor.AudioFormat under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package r3;

/** An audio format: sample rate, channel count and encoding; e is the not-set format. */
public final class m_2 {
    public static final m_2 e = new m_2(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public m_2(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
