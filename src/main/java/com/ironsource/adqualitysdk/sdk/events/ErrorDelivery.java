package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;

/** Tells the fetch request's callback that nothing could be fetched: it gets no events. */
final class ErrorDelivery implements Runnable {
    private final ApiRequestParseTask task;

    ErrorDelivery(ApiRequestParseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onEvents(new ArrayList<>());
        }
    }
}
