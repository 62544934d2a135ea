// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package analytics;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/** When and where in the playlist an analytics event happened. */
public final class EventTime {
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaSource.MediaPeriodId mediaPeriodId;

    public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
