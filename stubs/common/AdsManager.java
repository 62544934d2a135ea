// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The ML Kit background executor (one worker thread) for logging and other side work. */
public final class AdsManager {
    public static final AdsManager INSTANCE = new AdsManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AdsManager() {
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
