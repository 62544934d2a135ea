// Stand-in for a Play Billing internal type (obfuscated name; not served): only what the app calls.
package com.google.android.gms.internal.play_billing;

/** Protocol buffer wire sizes. */
public final class zzbi {
    private zzbi() {
    }

    /** How many bytes value takes as an unsigned varint (1 to 5). */
    public static int zzx(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
