// Stand-in for an ML Kit internal type (obfuscated name; not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

/** Protocol buffer wire sizes. */
public final class zzka {
    private zzka() {
    }

    /** How many bytes value takes as an unsigned varint (1 to 5). */
    public static int zzw(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
