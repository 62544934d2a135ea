// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package analytics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/** One playback session: a window of the timeline (and the period played in it, once known). */
public final class SessionDescriptor {
    public final String sessionId;
    public int windowIndex;
    public MediaSource.MediaPeriodId mediaPeriodId;
    public boolean isCreated;
    public boolean isActive;

    public SessionDescriptor(String sessionId, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        this.sessionId = sessionId;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** Maps the session into the new timeline; false when its window or period is gone. */
    public boolean tryResolvingToNewTimeline(Timeline oldTimeline, Timeline newTimeline) {
        if (mediaPeriodId == null) {
            return windowIndex < newTimeline.getWindowCount();
        }
        int periodIndex = newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        if (periodIndex == C.INDEX_UNSET) {
            return false;
        }
        windowIndex = newTimeline.getPeriod(periodIndex, new Timeline.Period()).windowIndex;
        return true;
    }

    /** Whether playback has moved past this session at the given event time. */
    public boolean isFinishedAtEventTime(EventTime eventTime) {
        if (eventTime.mediaPeriodId == null) {
            return windowIndex != eventTime.windowIndex;
        }
        if (mediaPeriodId == null) {
            return false;
        }
        return eventTime.mediaPeriodId.windowSequenceNumber > mediaPeriodId.windowSequenceNumber;
    }

    public boolean belongsToSession(int windowIndex, MediaSource.MediaPeriodId periodId) {
        if (periodId == null || mediaPeriodId == null) {
            return this.windowIndex == windowIndex;
        }
        return periodId.windowSequenceNumber == mediaPeriodId.windowSequenceNumber;
    }
}
