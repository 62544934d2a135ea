// Stand-in for Play Billing's internal immutable list (obfuscated name, not served): only what the app calls.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    /** The items of a list made by zzj; empty for any other. */
    public final List<Object> items;

    private zzu() {
        this.items = Collections.emptyList();
    }

    private zzu(List<Object> items) {
        this.items = items;
    }

    /** An unmodifiable copy of items, in their order. */
    public static zzu zzj(Iterable<?> items) {
        List<Object> copy = new java.util.ArrayList<>();
        for (Object item : items) {
            copy.add(item);
        }
        return new zzu(Collections.unmodifiableList(copy));
    }

    /** An empty list. */
    public static List<Object> zzk() {
        return Collections.emptyList();
    }
}
