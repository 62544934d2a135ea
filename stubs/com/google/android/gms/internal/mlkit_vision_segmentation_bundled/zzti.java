// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import android.content.Context;
import android.util.Log;

/** Logs API call latencies of the app. */
public final class zzti {
    public final Context context;

    private zzti(Context context) {
        this.context = context;
    }

    public static zzti zza(Context context) {
        return new zzti(context);
    }

    /** Logs one call of the API apiId, with its outcome code, between the two wall-clock times. */
    public void zzc(int apiId, int errorCode, long startMillis, long endMillis) {
        Log.v("ApiLatency", apiId + ": code " + errorCode + ", " + (endMillis - startMillis) + " ms");
    }
}
