package imagecallbacks;

import android.graphics.Bitmap;

/** Told the bitmap an image operation produced. */
public interface BitmapResultCallback {
    void onResult(Bitmap bitmap);
}
