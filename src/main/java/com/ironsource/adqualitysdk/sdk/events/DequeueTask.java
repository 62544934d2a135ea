package com.ironsource.adqualitysdk.sdk.events;

/** Drops a key from the queue's pending requests. */
final class DequeueTask implements Runnable {
    private final RequestQueue queue;
    private final EventKey key;

    DequeueTask(RequestQueue queue, EventKey key) {
        this.queue = queue;
        this.key = key;
    }

    @Override
    public void run() {
        RequestQueue.getPendingRequests(queue).remove(key);
    }
}
