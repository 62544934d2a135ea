// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.bolts;

/** Completes a task once: with a result, an error or as cancelled. */
public class TaskCompletionSource<T> {
    private boolean completed;
    private boolean cancelled;
    private T result;
    private Exception error;

    public synchronized boolean trySetResult(T value) {
        if (completed) {
            return false;
        }
        completed = true;
        result = value;
        return true;
    }

    public synchronized boolean trySetError(Exception e) {
        if (completed) {
            return false;
        }
        completed = true;
        error = e;
        return true;
    }

    public synchronized boolean trySetCancelled() {
        if (completed) {
            return false;
        }
        completed = true;
        cancelled = true;
        return true;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }
}
