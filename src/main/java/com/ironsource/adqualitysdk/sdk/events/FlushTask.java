package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;

/** Runs every pending request on the queue's handler and empties the queue. */
final class FlushTask implements Runnable {
    private final RequestQueue queue;

    FlushTask(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        HashMap pending = RequestQueue.copyPendingRequests(queue);
        RequestQueue.getPendingRequests(queue).clear();
        RequestQueue.clearScheduled(queue);
        for (Object task : pending.values()) {
            RequestQueue.getHandler(queue).post((Runnable) task);
        }
    }
}
