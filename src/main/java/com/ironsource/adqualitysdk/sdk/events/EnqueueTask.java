package com.ironsource.adqualitysdk.sdk.events;

/** Takes the work stored for a key into the queue's pending requests and schedules the queue. */
final class EnqueueTask implements Runnable {
    private final RequestQueue queue;
    private final EventKey key;

    EnqueueTask(RequestQueue queue, EventKey key) {
        this.queue = queue;
        this.key = key;
    }

    @Override
    public void run() {
        EventStore store = RequestQueue.getDataStore(queue);
        Task2 task = store != null ? store.get(key) : null;
        if (task != null) {
            RequestQueue.getPendingRequests(queue).put(key, task);
            RequestQueue.scheduleIfNeeded(queue);
        }
    }
}
