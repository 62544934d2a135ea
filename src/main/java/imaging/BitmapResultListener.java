package imaging;

import android.graphics.Bitmap;

/**
 * Result of an image operation (e.g. the automatic cut-out): the new bitmap, or a message to show.
 */
public interface BitmapResultListener {
    void onBitmapUpdated(Bitmap bitmap);

    void showToast(String text);
}
