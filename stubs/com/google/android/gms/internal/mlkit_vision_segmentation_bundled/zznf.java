// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Builds the input-image part of a log event: format and byte size. */
public final class zznf {
    private zzng format = zzng.UNKNOWN_FORMAT;
    private int size;

    public zznf zza(zzng format) {
        this.format = format;
        return this;
    }

    public zznf zzb(int size) {
        this.size = size;
        return this;
    }

    public String zzd() {
        return "image " + format + " " + size + " bytes";
    }
}
