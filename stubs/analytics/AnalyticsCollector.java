// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package analytics;

import android.util.SparseArray;

/** Collects player events; keeps the latest event time of each event flag. */
public class AnalyticsCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();

    public void recordEventTime(int event, EventTime eventTime) {
        eventTimes.put(event, eventTime);
    }
}
