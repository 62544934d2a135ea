// Stand-in for a Glide bitmap transformation under its minified name (not served under this name): the app
// uses it after a center crop as the thumbnails' corner shape, so it rounds the bitmap's corners with the
// real Glide TransformationUtils.
package p0;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class y_2 extends BitmapTransformation {
    private static final String ID = "p0.y_2";
    /** Corner radius in pixels. */
    private static final int RADIUS = 16;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, RADIUS);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof y_2;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + RADIUS).getBytes(StandardCharsets.UTF_8));
    }
}
