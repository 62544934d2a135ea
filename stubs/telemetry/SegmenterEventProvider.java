// Stand-in for ML Kit segmentation internals (not served under this name): only what the app calls.
package telemetry;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzsv;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztf;

import selfie.SelfieOptions;

/** The event telling that a segmenter with these options was made; code names the event's origin. */
public final class SegmenterEventProvider implements zztf {
    public final SelfieOptions options;
    public final int code;

    public SegmenterEventProvider(SelfieOptions options, int code) {
        this.options = options;
        this.code = code;
    }

    @Override
    public zzsv zza() {
        return new zzsv("segmenter created (mode " + options.mode + ", code " + code + ")");
    }
}
