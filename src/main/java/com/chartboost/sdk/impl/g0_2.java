package com.chartboost.sdk.impl;

import java.util.ArrayList;
import java.util.List;

/** A queue of tasks (R8-merged under this name): a runs one queued task and takes it off the queue. */
public final class g0_2 {
    public final List<y1_2> pending = new ArrayList<>();

    public void add(y1_2 task) {
        synchronized (pending) {
            pending.add(task);
        }
    }

    public static void a(g0_2 queue, y1_2 task) {
        synchronized (queue.pending) {
            queue.pending.remove(task);
        }
        task.work.run();
        task.done = true;
    }
}
