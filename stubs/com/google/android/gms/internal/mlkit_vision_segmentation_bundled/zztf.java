// Stand-in for ML Kit segmentation's log event source (internal, minified, not served): only what the app uses.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Builds a log event when the logger asks for it. */
public interface zztf {
    zzsv zza();
}
