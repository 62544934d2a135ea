// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on one background thread or on the main thread. */
final class ThreadRunner {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadRunner() {
    }

    static void runOnBackground(Runnable work) {
        BACKGROUND.execute(work);
    }

    static void runOnMain(Runnable work) {
        MAIN.post(work);
    }
}
