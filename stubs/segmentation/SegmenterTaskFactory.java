// Stand-in for ML Kit selfie segmentation internals (not served under this name): only what the app calls.
package segmentation;

import java.util.HashMap;
import java.util.Map;

import selfie.SelfieOptions;

/** Gives one SegmenterTask per set of options, made on first use. */
public final class SegmenterTaskFactory {
    private final Map<SelfieOptions, SegmenterTask> tasks = new HashMap<>();

    public synchronized SegmenterTask get(SelfieOptions options) {
        SegmenterTask task = tasks.get(options);
        if (task == null) {
            task = new SegmenterTask(options);
            tasks.put(options, task);
        }
        return task;
    }
}
