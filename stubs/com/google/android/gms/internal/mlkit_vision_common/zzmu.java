// Stand-in for ML Kit's input-image logging (internal, minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_common;

/** Records an input image's format, kind, start time, size and byte count in a log. */
public final class zzmu {
    private zzmu() {
    }

    public static void zza(zzms log, int format, int kind, long startMillis, int height, int width, int byteCount,
            int rotation) {
        synchronized (log.records) {
            log.records.add(new long[]{format, kind, startMillis, height, width, byteCount, rotation});
        }
    }
}
