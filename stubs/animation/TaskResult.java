// Stand-in for Lottie's task result, under the package the app names (not served so): only what the app calls.
package animation;

/** What a task ended with: a value, or the error it failed with (the other is null). */
public final class TaskResult {
    public final Object value;
    public final Throwable error;

    public TaskResult(Object value) {
        this.value = value;
        this.error = null;
    }

    public TaskResult(Throwable error) {
        this.value = null;
        this.error = error;
    }
}
