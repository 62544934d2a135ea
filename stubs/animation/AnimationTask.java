// Stand-in for Lottie's background task, under the package the app names (not served so): only what the app calls.
package animation;

import java.util.LinkedHashSet;
import java.util.Set;

/** A result being produced, and the listeners told of its value or error once it is set. */
public class AnimationTask {
    public final Set<ResultListener> successListeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();
    /** Null until the task ends. */
    public volatile TaskResult result;

    public synchronized AnimationTask addListener(ResultListener listener) {
        successListeners.add(listener);
        return this;
    }

    public synchronized AnimationTask addFailureListener(ResultListener listener) {
        failureListeners.add(listener);
        return this;
    }
}
