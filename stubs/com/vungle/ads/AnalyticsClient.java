// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

import java.util.ArrayList;
import java.util.List;

/** Collects SDK errors until they are flushed. */
public class AnalyticsClient {
    public static final List<String> pendingErrors = new ArrayList<>();

    public static synchronized void c(Sdk.SDKError.Reason reason, String message, LogEntry entry) {
        pendingErrors.add(reason + ": " + message + (entry != null ? " (" + entry.placementId + ")" : ""));
    }

    /** Flushes the collected errors. */
    public static synchronized void b() {
        pendingErrors.clear();
    }
}
