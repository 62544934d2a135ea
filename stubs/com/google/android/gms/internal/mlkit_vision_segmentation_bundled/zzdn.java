// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Builds the entry added to the aggregated (per-period) segmentation log. */
public final class zzdn {
    private zzqu options;
    private zznz error = zznz.NO_ERROR;
    private boolean firstRun;

    public zzdn zza(zzqu options) {
        this.options = options;
        return this;
    }

    public zzdn zzb(zznz error) {
        this.error = error;
        return this;
    }

    public zzdn zzc(boolean firstRun) {
        this.firstRun = firstRun;
        return this;
    }

    public String zzd() {
        return options + ", " + error + (firstRun ? ", first run" : "");
    }
}
