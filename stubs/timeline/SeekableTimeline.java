// Stand-in for an ExoPlayer internal type (renamed), only what app/ai/listeners/CallbackRunnable.kt uses.
package timeline;

/** A single-period timeline of a known (or unset) duration. */
public class SeekableTimeline {
    public final long durationUs;
    private final boolean seekable;

    public SeekableTimeline(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public boolean isSeekable() {
        return seekable;
    }
}
