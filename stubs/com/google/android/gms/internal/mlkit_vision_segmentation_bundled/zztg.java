// Stand-in for ML Kit segmentation's event logger (internal, minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import android.util.Log;

/** Writes segmentation events to the device log under the logger's name. */
public class zztg {
    public final String name;

    public zztg(String name) {
        this.name = name;
    }

    /** Logs the event the source builds, under the given type. */
    public void zzf(zztf source, zzoa type) {
        zzd(source.zza(), type);
    }

    /** Logs the event under the given type. */
    public void zzd(zzsv event, zzoa type) {
        Log.d(name, type + ": " + event);
    }

    /** Adds an entry, with its latency, to the aggregated log of the given type. */
    public void zzh(zzoa type, Object entry, long elapsedMillis, Object aggregator) {
        Log.d(name, type + " (aggregated): " + entry + ", " + elapsedMillis + " ms");
    }
}
