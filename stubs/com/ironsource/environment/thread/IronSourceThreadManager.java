// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    /** Runs the work, then releases whoever waits on the latch (even if the work throws). */
    public static void b(Runnable work, CountDownLatch latch) {
        try {
            work.run();
        } finally {
            latch.countDown();
        }
    }
}
