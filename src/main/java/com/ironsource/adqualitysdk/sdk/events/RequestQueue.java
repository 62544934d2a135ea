/*
 * A process-wide singleton that holds pending Task2 requests keyed by EventKey, along with a
 * main-looper Handler, a Choreographer frame callback and an EventStore set from outside. enqueue,
 * dequeue and flush never touch the map directly: each posts EnqueueTask, DequeueTask or FlushTask
 * to ThreadRunner's background, and those tasks reach the state through the static accessors.
 * scheduleIfNeeded uses the scheduled flag so that only one ScheduleTask is started until
 * clearScheduled resets it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class RequestQueue {

    private static RequestQueue instance;
    private Handler handler;
    private Choreographer.FrameCallback frameCallback;
    /**
     * A plain HashMap; copyPendingRequests and scheduleIfNeeded read it through a copy.
     */
    private HashMap<EventKey, Task2> pendingRequests;
    private EventStore dataStore;
    /**
     * True from the moment a ScheduleTask is posted until clearScheduled is called.
     */
    private boolean scheduled;

    private RequestQueue() {
        this.pendingRequests = new HashMap<>();
        // Bound to the main looper whichever thread calls getInstance first.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the store it was given.
     */
    public static EventStore setDataStore(RequestQueue queue, EventStore store) {
        queue.dataStore = store;
        return store;
    }

    public static Handler getHandler(RequestQueue queue) {
        return queue.handler;
    }

    public static Choreographer.FrameCallback setFrameCallback(RequestQueue queue, Choreographer.FrameCallback callback) {
        queue.frameCallback = callback;
        return callback;
    }

    public static HashMap getPendingRequests(RequestQueue queue) {
        return queue.pendingRequests;
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    public static EventStore getDataStore(RequestQueue queue) {
        return queue.dataStore;
    }

    public final void enqueue(final EventKey eventKey) {
        ThreadRunner.runOnBackground(new EnqueueTask(this, eventKey));
    }

    /**
     * Synchronized, but it only posts a FlushTask; the flush work runs later in the background.
     */
    public final synchronized void flush() {
        ThreadRunner.runOnBackground(new FlushTask(this));
    }

    public final void dequeue(final EventKey eventId) {
        ThreadRunner.runOnBackground(new DequeueTask(this, eventId));
    }

    public static Choreographer.FrameCallback getFrameCallback(RequestQueue queue) {
        return queue.frameCallback;
    }

    /**
     * Shallow copy: the keys and tasks are shared with the live map.
     */
    public static HashMap copyPendingRequests(RequestQueue queue) {
        return new HashMap<>(queue.pendingRequests);
    }

    /**
     * Always returns false, the flag's new value.
     */
    public static boolean clearScheduled(RequestQueue queue) {
        queue.scheduled = false;
        return false;
    }

    // Schedules processing once while requests are pending
    public static void scheduleIfNeeded(RequestQueue queue) {
        // Emptiness is checked on a copy; when nothing is pending or a task is already scheduled,
        // the call does nothing.
        if (!queue.scheduled && !new HashMap<>(queue.pendingRequests).isEmpty()) {
            queue.scheduled = true;
            ThreadRunner.runOnBackground(new ScheduleTask(queue));
        }
    }

    public static boolean isScheduled(RequestQueue queue) {
        return queue.scheduled;
    }
}
