// Stand-in for ML Kit segmentation's log event (internal, minified, not served): only what the app uses.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** One log event: a readable description of what happened. */
public class zzsv {
    public final String description;

    public zzsv(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
