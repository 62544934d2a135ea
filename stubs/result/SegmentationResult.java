// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package result;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import output.RawResult;

/** A segmentation mask: width × height floats (native byte order), row by row. */
public final class SegmentationResult {
    public final ByteBuffer buffer;
    public final int width;
    public final int height;

    public SegmentationResult(RawResult raw) {
        this.buffer = ByteBuffer.allocateDirect(raw.mask.length * 4).order(ByteOrder.nativeOrder());
        this.buffer.asFloatBuffer().put(raw.mask);
        this.width = raw.width;
        this.height = raw.height;
    }
}
