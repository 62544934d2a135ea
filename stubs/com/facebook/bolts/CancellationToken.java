// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.bolts;

/** Tells a task whether its cancellation was asked for. */
public class CancellationToken {
    private volatile boolean cancellationRequested;

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }

    public void requestCancellation() {
        cancellationRequested = true;
    }
}
