// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

/** A MediaPipe graph refused a packet or failed to run. */
public class zzhw extends Exception {
    public zzhw(String message) {
        super(message);
    }
}
