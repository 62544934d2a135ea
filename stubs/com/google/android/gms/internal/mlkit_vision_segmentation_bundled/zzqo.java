// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Builds the segmentation part of a log event from its pieces. */
public final class zzqo {
    private final StringBuilder text = new StringBuilder();

    private zzqo add(Object part) {
        if (text.length() > 0) {
            text.append("; ");
        }
        text.append(part);
        return this;
    }

    public zzqo zzc(zzqu options) {
        return add(options);
    }

    public zzqo zzd(String image) {
        return add(image);
    }

    public zzqo zze(String inference) {
        return add(inference);
    }

    public String zzf() {
        return text.toString();
    }
}
