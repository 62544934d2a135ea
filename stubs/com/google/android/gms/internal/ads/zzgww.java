// Stand-in for a Google Mobile Ads internal type (obfuscated name; not served): only what the app calls.
package com.google.android.gms.internal.ads;

/** Protocol buffer wire sizes. */
public final class zzgww {
    private zzgww() {
    }

    /** How many bytes value takes as an unsigned varint (1 to 5). */
    public static int zzD(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
