// Stand-in for a barcode library internal type (obfuscated name, not served): only what the app calls.
package u7;

import java.util.BitSet;

/** A grid of bits, width a by height b; a set bit is a dark module. */
public final class b_2 {
    public final int a;
    public final int b;
    private final BitSet bits;

    public b_2(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.a = width;
        this.b = height;
        this.bits = new BitSet(width * height);
    }

    public boolean get(int x, int y) {
        return bits.get(y * a + x);
    }

    public void set(int x, int y) {
        bits.set(y * a + x);
    }
}
