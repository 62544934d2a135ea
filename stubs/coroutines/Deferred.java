// Stand-in for kotlinx-coroutines internals (not served under this name): only what the app calls.
package coroutines;

/** A value computed later; tells its completion handlers when it is done. */
public interface Deferred {
    boolean isCancelled();

    Object getCompleted();

    Throwable getCompletionExceptionOrNull();

    void invokeOnCompletion(Runnable handler);
}
