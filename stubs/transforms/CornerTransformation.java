// Stand-in for Glide's rounded-corner transformation under the name the app gives it (not served under this
// name): Glide's own rounded-corner step (TransformationUtils.roundedCorners), with corners of 8dp.
package transforms;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a bitmap's corners with Glide's TransformationUtils.roundedCorners, using a fixed 8dp
 * radius taken from the system density and ignoring outWidth and outHeight. Its disk cache key,
 * equality and hash depend only on the class id and that radius.
 */
public class CornerTransformation extends BitmapTransformation {
    private static final byte[] ID = "transforms.CornerTransformation".getBytes(StandardCharsets.UTF_8);

    private final int radius = Math.round(8 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerTransformation && (((CornerTransformation) other).radius == radius);
    }

    @Override
    public int hashCode() {
        return CornerTransformation.class.getName().hashCode() * 31 + radius;
    }
}
