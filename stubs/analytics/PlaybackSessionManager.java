// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package analytics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;

/** Keeps the playback sessions of one player and which of them is current. */
public final class PlaybackSessionManager {
    public interface Listener {
        void onSessionCreated(EventTime eventTime, String sessionId);

        void onSessionActive(EventTime eventTime, String sessionId);

        void onSessionFinished(EventTime eventTime, String sessionId);
    }

    public Listener listener;
    public Timeline currentTimeline = Timeline.EMPTY;
    public final HashMap<String, SessionDescriptor> sessions = new HashMap<>();
    public String currentSessionId;
    private int nextSessionNumber;

    private SessionDescriptor getOrAddSession(int windowIndex, MediaSource.MediaPeriodId periodId) {
        for (SessionDescriptor descriptor : sessions.values()) {
            if (descriptor.belongsToSession(windowIndex, periodId)) {
                if (descriptor.mediaPeriodId == null && periodId != null) {
                    descriptor.mediaPeriodId = periodId;
                }
                return descriptor;
            }
        }
        // Ids run in order ("session-0", "session-1", ...) in this stub, whereas ExoPlayer's
        // manager makes random ids.
        SessionDescriptor descriptor = new SessionDescriptor("session-" + nextSessionNumber++, windowIndex, periodId);
        sessions.put(descriptor.sessionId, descriptor);
        return descriptor;
    }

    public synchronized void clearCurrentSession(SessionDescriptor descriptor) {
        if (descriptor.sessionId.equals(currentSessionId)) {
            currentSessionId = null;
        }
        descriptor.isActive = false;
    }

    /** Makes the session of the event's window current (creating it if needed). */
    public synchronized void updateCurrentSession(EventTime eventTime) {
        if (eventTime.timeline.isEmpty()) {
            currentSessionId = null;
            return;
        }
        SessionDescriptor descriptor = getOrAddSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        if (!descriptor.isCreated) {
            descriptor.isCreated = true;
            if (listener != null) {
                listener.onSessionCreated(eventTime, descriptor.sessionId);
            }
        }
        if (!descriptor.sessionId.equals(currentSessionId)) {
            currentSessionId = descriptor.sessionId;
            descriptor.isActive = true;
            if (listener != null) {
                listener.onSessionActive(eventTime, descriptor.sessionId);
            }
        }
    }

    public synchronized void updateSessions(EventTime eventTime) {
        // No session is finished or removed here, so onSessionFinished is never called, unlike
        // ExoPlayer's manager, which finishes sessions the event has moved past.
        updateCurrentSession(eventTime);
    }

    public synchronized String getSessionForMediaPeriodId(Timeline timeline, MediaSource.MediaPeriodId periodId) {
        int windowIndex = 0;
        int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
        if (periodIndex != C.INDEX_UNSET) {
            windowIndex = timeline.getPeriod(periodIndex, new Timeline.Period()).windowIndex;
        }
        return getOrAddSession(windowIndex, periodId).sessionId;
    }
}
