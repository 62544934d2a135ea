// Stand-in for ML Kit's usage logger (internal, minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.ArrayList;
import java.util.List;

/** A named log of input-image records. */
public final class zzms {
    public final String name;
    public final List<long[]> records = new ArrayList<>();

    private zzms(String name) {
        this.name = name;
    }

    /** The log for the given library name (a new one per call). */
    public static zzms zzb(String name) {
        return new zzms(name);
    }
}
