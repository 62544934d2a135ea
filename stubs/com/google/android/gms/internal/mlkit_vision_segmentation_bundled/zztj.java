// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Turns a built event into a loggable one. */
public final class zztj {
    private zztj() {
    }

    public static zzsv zzf(zzob event) {
        return new zzsv(event.type + ": " + event.segmentation);
    }
}
