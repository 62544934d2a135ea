// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package graph;

import android.graphics.Bitmap;

/** A frame for the graph, with its timestamp in microseconds. */
public final class TimedFrame {
    public final long timestampUs;
    public final Bitmap bitmap;

    public TimedFrame(long timestampUs, Bitmap bitmap) {
        this.timestampUs = timestampUs;
        this.bitmap = bitmap;
    }
}
