// Stand-in for a Google Mobile Ads internal type (obfuscated name; play-services-ads not served): only what the app
// calls.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzv {
    private zzv() {
    }

    /** The clock the SDK reads the time from. */
    public static Clock zzC() {
        return DefaultClock.getInstance();
    }
}
