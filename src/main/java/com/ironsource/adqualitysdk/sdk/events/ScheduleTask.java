package com.ironsource.adqualitysdk.sdk.events;

/** Flushes the queue on its handler's next turn. */
final class ScheduleTask implements Runnable {
    private final RequestQueue queue;

    ScheduleTask(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        RequestQueue.getHandler(queue).post(() -> ThreadRunner.runOnBackground(new FlushTask(queue)));
    }
}
