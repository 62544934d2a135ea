package bitmaps;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Puts a coloured border of the given width around a bitmap.
 */
public final class BitmapBorderUtils {
    private BitmapBorderUtils() {}

    /** A new bitmap, width * 2 larger each way, filled with color and the source drawn in its middle. */
    public static Bitmap addBorder(Bitmap source, int color, int width) {
        Bitmap bordered = Bitmap.createBitmap(source.getWidth() + width * 2, source.getHeight() + width * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bordered);
        canvas.drawColor(color);
        canvas.drawBitmap(source, width, width, null);
        return bordered;
    }

    public static Bitmap getBorderedBitmap(Bitmap source, int color, int width) {
        return addBorder(source, color, width);
    }
}
