package com.chartboost.sdk.impl;

/** The app's own task queue names (R8-merged under this name): b_2 is a step to run. */
public final class wb_2 {
    private wb_2() {
    }

    public interface b_2 {
        void a();
    }
}
