// Stand-in for an ExoPlayer internal type (renamed), only what app/ai/listeners/CallbackRunnable.kt uses.
package timeline;

/** A timeline whose duration is not known; it cannot be sought in. */
public class UnknownDurationTimeline extends SeekableTimeline {
    public UnknownDurationTimeline(long durationUs) {
        super(durationUs, false);
    }
}
