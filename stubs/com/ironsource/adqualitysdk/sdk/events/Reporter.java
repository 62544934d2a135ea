// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

import android.util.Log;

/** Reports the SDK's internal errors to the log. */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String source, String tag, String message, boolean internal) {
        Log.w(tag, source + ": " + message);
    }

    public static void reportWithBody(String source, String tag, String message, String body, boolean internal) {
        Log.w(tag, source + ": " + message + " " + body);
    }
}
