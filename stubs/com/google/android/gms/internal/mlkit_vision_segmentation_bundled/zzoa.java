// Stand-in for ML Kit segmentation's event types (internal, minified, not served): only what the app uses.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public enum zzoa {
    ON_DEVICE_SEGMENTATION_CREATE,
    ON_DEVICE_SEGMENTATION_LOAD,
    ON_DEVICE_SEGMENTATION_INFERENCE,
    AGGREGATED_ON_DEVICE_SEGMENTATION
}
