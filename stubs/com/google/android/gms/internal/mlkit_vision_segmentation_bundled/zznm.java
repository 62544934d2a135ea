// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Builds the inference part of a log event: duration, outcome and flags. */
public final class zznm {
    private long durationMs;
    private zznz error = zznz.NO_ERROR;
    private boolean firstRun;
    private boolean accelerated;
    private boolean completed;

    public zznm zzc(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public zznm zzd(zznz error) {
        this.error = error;
        return this;
    }

    public zznm zze(boolean firstRun) {
        this.firstRun = firstRun;
        return this;
    }

    public zznm zza(boolean accelerated) {
        this.accelerated = accelerated;
        return this;
    }

    public zznm zzb(boolean completed) {
        this.completed = completed;
        return this;
    }

    public String zzf() {
        return "inference " + durationMs + " ms, " + error + (firstRun ? ", first run" : "")
                + (accelerated ? ", accelerated" : "") + (completed ? ", completed" : "");
    }
}
