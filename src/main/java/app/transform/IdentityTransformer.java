/*
 * Implements ValueTransformer in the two modes described in the class comment. In the copy mode it
 * takes the data buffer held by the FrameDrawable's decoder. It reuses the buffer's backing array
 * when the MaskBuffer check passes; otherwise it copies the buffer's bytes into a new array.
 * Either way the bytes are wrapped in a ByteArrayResource. IDENTITY is a shared instance of the
 * pass-through mode.
 */
package app.transform;

import app.segmentation.BufferUtils;
import app.segmentation.MaskBuffer;
import app.bytes.ByteArrayResource;
import drawable.FrameDrawable;
import engine.Resource;
import load.TranscodeOptions;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Type 0 passes the resource through unchanged; any other type copies the drawable's
 * data into a byte array resource.
 */
public final class IdentityTransformer implements ValueTransformer {
    public static final IdentityTransformer IDENTITY = new IdentityTransformer(0);
    public final int type;

    public IdentityTransformer(int type) {
        this.type = type;
    }

    @Override
    public final Resource transform(Resource toTransform, TranscodeOptions options) {
        switch (type) {
            case 0:
                return toTransform;
            default:
                // The read-only view has its own position and limit, so reading through it leaves
                // the decoder's buffer position untouched.
                ByteBuffer pixels = ((FrameDrawable) toTransform.get()).state.frameLoader.decoder.data.asReadOnlyBuffer();
                AtomicReference bufferRef = BufferUtils.bufferRef;
                MaskBuffer maskBuffer;
                // A MaskBuffer is built only for a writable buffer with an accessible backing
                // array; otherwise maskBuffer stays null and the copy branch is taken.
                if (!pixels.isReadOnly() && pixels.hasArray()) {
                    maskBuffer = new MaskBuffer(pixels.array(), pixels.arrayOffset(), pixels.limit());
                } else {
                    maskBuffer = null;
                }
                byte[] resultBytes;
                if (maskBuffer != null
                        && maskBuffer.sampleSize == 0
                        && ((byte[]) maskBuffer.data).length == maskBuffer.sampleCount) {
                    // The backing array is returned itself with no copy, so the resource shares
                    // memory with the decoder's data.
                    resultBytes = pixels.array();
                } else {
                    pixels = pixels.asReadOnlyBuffer();
                    resultBytes = new byte[pixels.limit()];
                    ((Buffer) pixels).position(0);
                    pixels.get(resultBytes);
                }
                return new ByteArrayResource(resultBytes);
        }

    }
}
