// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.util;

/** Where an error was logged from. */
public class LogEntry {
    public final String placementId;

    public LogEntry(String placementId) {
        this.placementId = placementId;
    }
}
