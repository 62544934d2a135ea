// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls;
// b is Glide's bitmap bytes transcoder, which types/support/MultiTypeHolder.kt calls under the same name.
package a8;

import java.util.Arrays;

/** A growable array of longs. */
public class b_2 {
    private long[] values;
    private int size;

    public b_2(int capacity, boolean unused) {
        this.values = new long[capacity];
    }

    /** Glide's bitmap-to-bytes transcoding (under the same minified name): the bitmap as JPEG bytes (quality 100); the bitmap is recycled. */
    public i0.c0_2 b(i0.c0_2 resource, g0.k_2 options) {
        android.graphics.Bitmap bitmap = (android.graphics.Bitmap) resource.get();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        bitmap.recycle();
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }

    public void f(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        values[size++] = value;
    }
}
