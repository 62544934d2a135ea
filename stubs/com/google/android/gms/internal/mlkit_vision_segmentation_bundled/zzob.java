// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Builds a log event: the detector type and its segmentation part. */
public final class zzob {
    public zzny type;
    public String segmentation = "";

    public zzob zze(zzny type) {
        this.type = type;
        return this;
    }

    public zzob zzg(String segmentation) {
        this.segmentation = segmentation;
        return this;
    }
}
