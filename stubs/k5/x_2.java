// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt and app/delegate/MultiplexWrapper.kt call.
package k5;

import java.nio.charset.Charset;

/** A byte array read from position b up to limit c. */
public class x_2 {
    public byte[] a;
    public int b;
    public int c;

    public x_2(int limit) {
        this.a = new byte[limit];
        this.c = limit;
    }

    public x_2(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    /** Bytes left to read. */
    public int a() {
        return c - b;
    }

    /** Resets to read limit bytes from the start, growing the array if needed. */
    public void C(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    public void F(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException();
        }
        b = position;
    }

    public void G(int bytes) {
        F(b + bytes);
    }

    public String s(int length, Charset charset) {
        String text = new String(a, b, length, charset);
        b += length;
        return text;
    }

    /** A synchsafe integer: four bytes of seven bits each. */
    public int t() {
        int b1 = u();
        int b2 = u();
        int b3 = u();
        int b4 = u();
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }

    public int u() {
        return a[b++] & 0xFF;
    }

    public long v() {
        long value = ((long) u() << 24) | ((long) u() << 16) | ((long) u() << 8) | u();
        return value;
    }

    public int w() {
        return (u() << 16) | (u() << 8) | u();
    }
}
