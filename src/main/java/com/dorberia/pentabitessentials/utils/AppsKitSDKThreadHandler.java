/*
 * Gives one lazily created shared instance for posting work to the main thread or running it on a
 * short-lived background thread. Both handler fields are bound to the main looper, so the ads and
 * UI methods post to the same main-thread queue and differ only in which Handler holds the
 * message. Each runOnBackground call creates its own single-thread executor, starts the task and
 * blocks the caller while waiting for it.
 */
package com.dorberia.pentabitessentials.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@Keep
public class AppsKitSDKThreadHandler {

    private static AppsKitSDKThreadHandler instance;
    Handler handler = new Handler(Looper.getMainLooper());
    Handler adsHandler = new Handler(Looper.getMainLooper());

    private AppsKitSDKThreadHandler() {
    }

    public static AppsKitSDKThreadHandler getInstance() {
        if (instance == null) {
            instance = new AppsKitSDKThreadHandler();
        }
        return instance;
    }

    public void runOnAdsThread(Runnable r) {
        adsHandler.post(r);
    }

    public void runOnAdsThreadWithDelay(Runnable r, int time) {
        adsHandler.postDelayed(r, time);
    }

    public void runOnUIThread(Runnable r) {
        handler.post(r);
    }

    public void runOnUIThreadWithDelay(Runnable r, int time) {
        handler.postDelayed(r, time);
    }

    /**
     * Blocks the calling thread for up to three seconds; if the task is still running then, the
     * method returns and the task keeps running on its thread. An interrupt during the wait is
     * logged and shutdownNow interrupts the task.
     */
    public void runOnBackground(Runnable r) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(r);

        executorService.shutdown();
        try {
            if (!executorService.isTerminated()) {
                if (executorService.awaitTermination(3L, TimeUnit.SECONDS)) {
                    executorService.shutdownNow();
                }
            }
        } catch (InterruptedException e) {
            if (e.getLocalizedMessage() != null) {
                AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "ThreadsHandler : " + e.getLocalizedMessage());
            }
            executorService.shutdownNow();
        }
    }

    public void runOnBackground(Runnable r, @NonNull BackgroundTaskCallback callback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(r);

        executorService.shutdown();
        try {
            if (!executorService.isTerminated()) {
                if (executorService.awaitTermination(3L, TimeUnit.SECONDS)) {
                    executorService.shutdownNow();
                }
            }
            // onFinished is called once the wait ends, whether or not the task completed within
            // the three seconds.
            callback.onFinished();

        } catch (InterruptedException e) {
            if (e.getLocalizedMessage() != null) {
                AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "ThreadsHandler : " + e.getLocalizedMessage());
            }
            executorService.shutdownNow();
            callback.onFinished();
        }
    }
}
