// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import source.DefaultAdManager;

/** Stamps player events with an event time and hands them to its listeners. */
public class AnalyticsDispatcher {
    /** Which period is playing and which is being read. */
    public static final class PeriodQueue {
        public Object playingPeriod;
        public Object readingPeriod;
    }

    public interface Listener {
        void onEvent(EventTime eventTime, int eventFlag, Object event);
    }

    public final PeriodQueue periodQueue = new PeriodQueue();
    public final List<Listener> listeners = new ArrayList<>();

    public EventTime eventTime(DefaultAdManager period) {
        return new EventTime(SystemClock.elapsedRealtime(), null, 0, null);
    }

    public EventTime readingEventTime() {
        return eventTime((DefaultAdManager) periodQueue.readingPeriod);
    }

    public void dispatch(EventTime eventTime, int eventFlag, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventFlag, event);
        }
    }
}
