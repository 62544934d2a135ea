// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook;

/** Counts the bytes of a batch as they are written. */
public class ProgressOutputStream {
    public final GraphRequestBatch requests;
    public long batchProgress;
    public final long maxProgress;

    public ProgressOutputStream(GraphRequestBatch requests, long maxProgress) {
        this.requests = requests;
        this.maxProgress = maxProgress;
    }

    /** Reports the progress so far to the callback. */
    public static void a(GraphRequestBatch.OnProgressCallback callback, ProgressOutputStream stream) {
        callback.onBatchProgress(stream.requests, stream.batchProgress, stream.maxProgress);
    }
}
