// Stand-in for ML Kit's input image (not served under this name): only what the app calls.
package visioninput;

import android.graphics.Bitmap;

/** An image handed to an ML Kit detector; here always a bitmap. */
public final class InputImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
