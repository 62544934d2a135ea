// Stand-in for AppsFlyer SDK internals (not served): only what the app calls.
package com.appsflyer.internal;

/** Runs a task's work and marks the task done. */
public class AFi1kSDK {
    public static void b(AFi1kSDK executor, AFi1pSDK task, Runnable work) {
        try {
            work.run();
        } finally {
            task.done = true;
        }
    }

    /** A scheduled step of the SDK; the stand-in has no work in it. */
    public static void e() {
    }
}
