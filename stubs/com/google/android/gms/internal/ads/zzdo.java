// Stand-in for a Google Mobile Ads internal type (obfuscated name; play-services-ads not served): only what the app
// calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdo {
    private zzdo() {
    }

    /** Logs message under tag. */
    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
