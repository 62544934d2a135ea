// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

import java.util.List;

/** Receives the store's product list; nothing here acts on it. */
public final class I2 {
    private I2() {
    }

    public static void a(List<?> products) {
    }
}
