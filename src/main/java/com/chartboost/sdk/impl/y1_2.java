package com.chartboost.sdk.impl;

/** A queued task (R8-merged under this name); done once the queue has finished it. */
public final class y1_2 {
    public final Runnable work;
    public boolean done;

    public y1_2(Runnable work) {
        this.work = work;
    }
}
