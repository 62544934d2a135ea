// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** How the detector ships: thick (model bundled in the app). */
public enum zzny {
    TYPE_THICK
}
