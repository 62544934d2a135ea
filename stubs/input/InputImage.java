// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package input;

import android.graphics.Bitmap;

/** An image handed to a detector. Only bitmaps are made here (format -1). */
public final class InputImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    /** -1 for a bitmap; otherwise an ImageFormat constant (17 NV21, 35 YUV_420_888, 842094169 YV12). */
    public final int format;
    /** The pixels of an NV21 or YV12 image; null for a bitmap. */
    public java.nio.ByteBuffer byteBuffer;
    /** The planes of a YUV_420_888 camera image; null for a bitmap. */
    public android.media.Image.Plane[] planes;

    public InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.format = -1;
    }
}
