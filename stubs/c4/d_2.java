// Stand-in for an ExoPlayer internal type (obfuscated name: the Matroska extractor), only the members that
// app/media2/EventDispatcher.kt calls.
package c4;

import android.util.SparseArray;

import java.io.IOException;
import java.util.Arrays;

import p3.s1_2;

/** State of a Matroska (EBML) parse; EventDispatcher's element handlers fill it. */
public class d_2 {
    /** Reads EBML variable-length integers; c is the byte length of the last one read. */
    public static final class VarintReader {
        private final byte[] scratch = new byte[8];
        public int c;

        public long c(w3.h_2 input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength)
                throws IOException {
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int first = scratch[0] & 0xFF;
            int length = 0;
            for (int i = 0; i < 8; i++) {
                if ((first & (0x80 >> i)) != 0) {
                    length = i + 1;
                    break;
                }
            }
            if (length == 0 || length > maximumAllowedLength) {
                throw s1_2.a("Invalid varint length", null);
            }
            if (length > 1) {
                input.readFully(scratch, 1, length - 1, false);
            }
            long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
            for (int i = 1; i < length; i++) {
                value = (value << 8) | (scratch[i] & 0xFF);
            }
            c = length;
            return value;
        }
    }

    public final VarintReader b = new VarintReader();
    public final SparseArray<c_2> c = new SparseArray<>();
    public boolean d;
    public final k5.x_2 g = new k5.x_2(4);
    public final k5.x_2 i = new k5.x_2(4);
    public final k5.x_2 n = new k5.x_2(0);
    public long p = -1L;
    public long q = -1L;
    /** Timecode scale in nanoseconds (the Matroska default is 1 ms). */
    public long r = 1000000L;
    public long t = -9223372036854775807L;
    public c_2 u;
    public boolean v;
    public int w = -1;
    public long x = -1L;
    public boolean y;
    public long z = -1L;
    public long B = -9223372036854775807L;
    public a8.b_2 C;
    public a8.b_2 D;
    public boolean E;
    public int G;
    public long H;
    public long I;
    public int J;
    public int K;
    public int[] L;
    public int M;
    public int N;
    public int O;
    public int P;
    public boolean Q;
    public long R;
    public u4.o0_2 b0;

    /** Checks that a TrackEntry is open. */
    public void e(int id) throws s1_2 {
        if (u == null) {
            throw s1_2.a("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /** Checks that Cues are open. */
    public void a(int id) throws s1_2 {
        if (C == null || D == null) {
            throw s1_2.a("Element " + id + " must be in a Cues", null);
        }
    }

    /** A timecode in timecode-scale units, in microseconds. */
    public long j(long unscaledTimecode) throws s1_2 {
        if (r == -9223372036854775807L) {
            throw s1_2.a("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return unscaledTimecode * r / 1000L;
    }

    /** Reads into the scratch array g until it holds length bytes. */
    public void h(w3.h_2 input, int length) throws IOException {
        if (g.c >= length) {
            return;
        }
        if (g.a.length < length) {
            g.a = Arrays.copyOf(g.a, Math.max(g.a.length * 2, length));
        }
        input.readFully(g.a, g.c, length - g.c, false);
        g.c = length;
    }

    /** Consumes one sample of size bytes; this stand-in has no track output, so the bytes are skipped. */
    public int k(w3.h_2 input, c_2 track, int size, boolean isBlockGroup) throws IOException {
        input.skipFully(size);
        return size;
    }

    /** Commits a sample's metadata; with no track output there is nothing to commit to. */
    public void f(c_2 track, long timeUs, int flags, int size, int offset) {
    }
}
