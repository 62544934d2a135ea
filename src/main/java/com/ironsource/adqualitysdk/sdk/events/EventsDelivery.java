package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/** Hands the fetched events to the fetch request's callback (on the main thread). */
final class EventsDelivery implements Runnable {
    private final ApiRequestParseTask task;
    private final List<EventData> events;

    EventsDelivery(ApiRequestParseTask task, List<EventData> events) {
        this.task = task;
        this.events = events;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onEvents(events);
        }
    }
}
