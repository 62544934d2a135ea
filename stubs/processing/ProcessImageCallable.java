// Stand-in for ML Kit selfie segmentation internals (not served under this name): only what the app calls.
package processing;

import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Callable;

import segmentation.SegmentationResult;
import visioninput.InputImage;

/** One segmentation run of an image, on the segmenter's executor. */
public final class ProcessImageCallable implements Callable<SegmentationResult> {
    public final SegmenterImpl segmenter;
    public final InputImage image;

    public ProcessImageCallable(SegmenterImpl segmenter, InputImage image) {
        this.segmenter = segmenter;
        this.image = image;
    }

    @Override
    public SegmentationResult call() {
        float[] mask = segmenter.segment(image.bitmap);
        ByteBuffer buffer = ByteBuffer.allocateDirect(mask.length * 4).order(ByteOrder.nativeOrder());
        buffer.asFloatBuffer().put(mask);
        buffer.rewind();
        return new SegmentationResult(buffer, image.width, image.height);
    }
}
