// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package events;

import java.util.ArrayList;
import java.util.List;

import dispatch.SessionEventListener;
import source.DefaultAdManager;

/** Collects the player's session events and hands each to its listeners. */
public class EventCollector implements SessionEventListener {
    public final List<SessionEventListener> listeners = new ArrayList<>();

    @Override
    public void onPeriodEvent(int windowIndex, DefaultAdManager period, int value) {
        for (SessionEventListener listener : listeners) {
            listener.onPeriodEvent(windowIndex, period, value);
        }
    }
}
