// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package dispatch;

import source.DefaultAdManager;

/** Told of a session event for a window index and the media period it concerns, with the event's value. */
public interface SessionEventListener {
    void onPeriodEvent(int windowIndex, DefaultAdManager period, int value);
}
