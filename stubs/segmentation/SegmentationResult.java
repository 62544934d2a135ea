// Stand-in for ML Kit's segmentation mask (not served under this name): only what the app calls.
package segmentation;

import java.nio.ByteBuffer;

/**
 * A segmentation mask: width × height floats (row by row, native byte order) in 0..1, the confidence that
 * each pixel is foreground.
 */
public final class SegmentationResult {
    public final ByteBuffer buffer;
    public final int width;
    public final int height;

    public SegmentationResult(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
