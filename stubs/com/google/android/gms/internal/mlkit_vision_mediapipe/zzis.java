// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import android.os.SystemClock;
import android.util.Log;

/** A named timing section: started by zzb, ended (and its duration logged) by close. */
public final class zzis implements AutoCloseable {
    public final String name;
    private long startMillis = -1;

    private zzis(String name) {
        this.name = name;
    }

    public static zzis zze(String name) {
        return new zzis(name);
    }

    public void zzb() {
        startMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void close() {
        if (startMillis >= 0) {
            Log.v("Trace", name + ": " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
            startMillis = -1;
        }
    }
}
