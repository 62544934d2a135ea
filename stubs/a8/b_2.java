// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package a8;

import java.util.Arrays;

/** A growable array of longs. */
public class b_2 {
    private long[] values;
    private int size;

    public b_2(int capacity, boolean unused) {
        this.values = new long[capacity];
    }

    public void f(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        values[size++] = value;
    }
}
