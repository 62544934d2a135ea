package imaging;

import android.graphics.Bitmap;

import imagecallbacks.BitmapResultCallback;

/**
 * Result of an image operation (e.g. the automatic cut-out): the new bitmap, or a message to show.
 */
public interface BitmapResultListener extends BitmapResultCallback {
    void onBitmapUpdated(Bitmap bitmap);

    void showToast(String text);

    /** A produced bitmap is the updated one. */
    @Override
    default void onResult(Bitmap bitmap) {
        onBitmapUpdated(bitmap);
    }
}
