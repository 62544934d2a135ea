// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Outcome of a segmentation run. */
public enum zznz {
    NO_ERROR(0),
    MEDIAPIPE_ERROR(1);

    private final int code;

    zznz(int code) {
        this.code = code;
    }

    /** The outcome's number. */
    public int zza() {
        return code;
    }
}
