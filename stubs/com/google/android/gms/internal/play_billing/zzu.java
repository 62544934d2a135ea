// Stand-in for Play Billing's internal immutable list (obfuscated name, not served): only what the app calls.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    /** An empty list. */
    public static List<Object> zzk() {
        return Collections.emptyList();
    }
}
