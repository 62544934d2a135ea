// Stand-in for AdColony's utilities (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class b4_2 {
    /** Background executor for AdColony tasks. */
    public static final ExecutorService a_5 = Executors.newSingleThreadExecutor();

    private b4_2() {
    }

    /** Starts the intent's activity; with no AdColony session context here nothing can be started. */
    public static boolean i(Intent intent, boolean newTask) {
        Log.w("AdColony", "no AdColony context to start " + intent);
        return false;
    }

    /** Tells the user a message. */
    public static void h(String message) {
        Log.i("AdColony", message);
    }

    /** Runs the task on the executor; false when the executor refuses it. */
    public static boolean j(ExecutorService executor, Runnable task) {
        try {
            executor.execute(task);
            return true;
        } catch (RejectedExecutionException ex) {
            return false;
        }
    }
}
