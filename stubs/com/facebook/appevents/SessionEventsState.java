// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

/** The events waiting to be sent for one key. */
public final class SessionEventsState {
    public final List<AppEvent> events = new ArrayList<>();

    public synchronized void addEvent(AppEvent event) {
        events.add(event);
    }
}
