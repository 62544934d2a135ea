// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

/** Requests sent together, with the callbacks told when all are done. */
public class GraphRequestBatch {
    public final List<GraphRequest> requests = new ArrayList<>();
    public final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }

    /** Told how many bytes of the batch have been written so far. */
    public interface OnProgressCallback extends Callback {
        void onBatchProgress(GraphRequestBatch batch, long current, long max);
    }
}
