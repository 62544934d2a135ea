// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents;

/** Holds the user id set for analytics; a loads the stored id once. */
public final class AnalyticsUserIDStore {
    public static volatile boolean initialized;

    private AnalyticsUserIDStore() {
    }

    public static void a() {
        initialized = true;
    }
}
