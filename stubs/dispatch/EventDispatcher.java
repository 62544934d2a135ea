// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package dispatch;

import source.DefaultAdManager;

/** Dispatches session events for one window index and media period. */
public class EventDispatcher {
    public final int index;
    public final DefaultAdManager adManager;

    public EventDispatcher(int index, DefaultAdManager adManager) {
        this.index = index;
        this.adManager = adManager;
    }
}
