// Stand-in for an ExoPlayer internal type (renamed), only what app/ai/listeners/CallbackRunnable.kt uses.
package playback;

import timeline.SeekableTimeline;

/** A progressive media period's state as its source info arrives. */
public class MediaPlaybackHolder {
    /** Told each time the source's duration or seekability is refreshed. */
    public interface SourceInfoListener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final SourceInfoListener sourceInfoListener;
    /** The stream's ICY (SHOUTcast) headers, or null when it had none. */
    public Object icyHeaders;
    public SeekableTimeline timeline;
    public long durationUs;
    public boolean isLive;
    public boolean isUnknownDuration;
    public int playbackState;
    public boolean isPrepared;
    /** The tasks listening to this period's sources, released with it. */
    public final java.util.List<ShareTask> tasks = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The extractor adapter reading this period's media (its session and input are dropped on release). */
    public Object holder;
    private final Runnable onPrepared;

    public MediaPlaybackHolder(SourceInfoListener sourceInfoListener, Runnable onPrepared) {
        this.sourceInfoListener = sourceInfoListener;
        this.onPrepared = onPrepared;
    }

    public void notifyPrepared() {
        isPrepared = true;
        if (onPrepared != null) {
            onPrepared.run();
        }
    }
}
