// Stand-in for ML Kit's shared executor component (not served under this name): only what the app calls.
package components;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Hands out the background executor detectors run their work on. */
public final class ExecutorSource {
    /** Gives the executor. */
    public interface ExecutorProvider {
        Executor get();
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ExecutorProvider executorProvider = () -> executor;
}
