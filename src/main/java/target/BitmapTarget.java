package target;

import android.graphics.Bitmap;

import bitmap.BitmapPool;

/**
 * Receives a loaded bitmap together with the pool it may be returned to.
 */
public interface BitmapTarget {
    void onBitmapLoaded(Bitmap bitmap, BitmapPool bitmapPool);
}
