// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.bolts;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

public class Task<T> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Runs the callable into the source unless cancellation was asked for first. */
        @SuppressWarnings("unchecked")
        public static void a(CancellationToken token, TaskCompletionSource<?> source, Callable<?> callable) {
            TaskCompletionSource<Object> target = (TaskCompletionSource<Object>) source;
            if (token != null && token.isCancellationRequested()) {
                target.trySetCancelled();
                return;
            }
            try {
                target.trySetResult(callable.call());
            } catch (Exception e) {
                target.trySetError(e);
            }
        }

        /** A delay's timer fired: stop it and finish the source. */
        @SuppressWarnings("unchecked")
        public static void b(ScheduledFuture<?> timer, TaskCompletionSource<?> source) {
            timer.cancel(true);
            ((TaskCompletionSource<Object>) source).trySetResult(null);
        }
    }
}
