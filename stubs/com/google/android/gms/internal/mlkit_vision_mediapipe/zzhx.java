// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

/** A value sent into a MediaPipe graph; released once the graph is done with it. */
public final class zzhx {
    public final Object value;
    private boolean released;

    public zzhx(Object value) {
        this.value = value;
    }

    /** Releases the packet; later releases do nothing. */
    public void zze() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
