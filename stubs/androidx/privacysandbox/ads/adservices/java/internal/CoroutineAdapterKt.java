// Stand-in for androidx.privacysandbox ads-adservices-java internals (not on Maven Central): only what the app calls.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import coroutines.Deferred;

/** Hands a Deferred's outcome to a future's completer. */
public final class CoroutineAdapterKt {
    private CoroutineAdapterKt() {
    }

    /** Completes the completer when the deferred completes; returns tag (the future's label). */
    @SuppressWarnings("unchecked")
    public static <T> Object a(Deferred deferred, Object tag, CallbackToFutureAdapter.Completer<T> completer) {
        deferred.invokeOnCompletion(() -> {
            if (deferred.isCancelled()) {
                completer.setCancelled();
                return;
            }
            Throwable error = deferred.getCompletionExceptionOrNull();
            if (error != null) {
                completer.setException(error);
            } else {
                completer.set((T) deferred.getCompleted());
            }
        });
        return tag;
    }
}
