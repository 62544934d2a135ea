// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;

/** Events waiting to be sent, by key; there is no server, so they only collect here. */
public final class AppEventQueue {
    public static final Map<AccessTokenAppIdPair, SessionEventsState> queue = new HashMap<>();

    private AppEventQueue() {
    }

    private static SessionEventsState stateFor(AccessTokenAppIdPair key) {
        SessionEventsState state = queue.get(key);
        if (state == null) {
            state = new SessionEventsState();
            queue.put(key, state);
        }
        return state;
    }

    /** Adds one event under the key. */
    public static synchronized void d(AccessTokenAppIdPair key, AppEvent event) {
        stateFor(key).addEvent(event);
    }

    /** Puts back events that could not be sent, under their key. */
    public static synchronized void a(AccessTokenAppIdPair key, SessionEventsState state) {
        SessionEventsState target = stateFor(key);
        for (AppEvent event : state.events) {
            target.addEvent(event);
        }
    }

    /** Sends what is queued: with no server to send to, the queue is emptied. */
    public static synchronized void c() {
        queue.clear();
    }

    /** Persists the queue before the app goes to the background; the stand-in keeps it in memory. */
    public static synchronized void f() {
    }
}
