// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package u4;

import java.util.Objects;

/** Identifies a media period: its period uid (a), ad group (b), ad index (c), window sequence (d) and next ad group (e). */
public final class a0_2 {
    public final Object a;
    public final int b;
    public final int c;
    public final long d;
    public final int e;

    public a0_2(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.a = periodUid;
        this.b = adGroupIndex;
        this.c = adIndexInAdGroup;
        this.d = windowSequenceNumber;
        this.e = nextAdGroupIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof a0_2)) {
            return false;
        }
        a0_2 that = (a0_2) other;
        return a.equals(that.a) && b == that.b && c == that.c && d == that.d && e == that.e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }
}
