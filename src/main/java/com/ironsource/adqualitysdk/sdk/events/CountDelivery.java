package com.ironsource.adqualitysdk.sdk.events;

/** Hands the counted events to the count request's callback (on the main thread). */
final class CountDelivery implements Runnable {
    private final ApiRequestCallbackTask task;
    private final int count;

    CountDelivery(ApiRequestCallbackTask task, int count) {
        this.task = task;
        this.count = count;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onCount(count);
        }
    }
}
