// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.Map;

/** Where the work for each event key is kept until the queue takes it. */
public final class EventStore {
    private final Map<EventKey, Task2> tasks = new HashMap<>();

    public synchronized void put(EventKey key, Task2 task) {
        tasks.put(key, task);
    }

    public synchronized Task2 get(EventKey key) {
        return tasks.get(key);
    }
}
