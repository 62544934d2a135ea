// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** The detector options as they are logged. */
public final class zzqu {
    public final String description;

    public zzqu(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
