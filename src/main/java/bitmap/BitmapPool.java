package bitmap;

/**
 * Pool of reusable bitmaps handed to a {@link target.BitmapTarget} with each loaded bitmap.
 */
public interface BitmapPool {
}
