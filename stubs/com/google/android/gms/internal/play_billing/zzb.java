// Stand-in for Play Billing's internal logger (obfuscated name, not served): only what the app calls.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** Logs a warning. */
    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a message at info level. */
    public static void zzi(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void zzk(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
