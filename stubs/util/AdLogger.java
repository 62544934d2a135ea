// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package util;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzqu;

import config.SegmenterOptions;

/** Turns detector options into their logged form. */
public final class AdLogger {
    private AdLogger() {
    }

    public static zzqu toMetadata(SegmenterOptions options) {
        return new zzqu("selfie segmenter, mode " + options.mode);
    }
}
