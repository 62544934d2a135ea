// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package decoder;

/** Counts a renderer's decoder work; written under its own monitor. */
public final class RendererCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
