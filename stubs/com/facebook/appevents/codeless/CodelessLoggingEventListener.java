// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents.codeless;

import android.os.Bundle;
import android.util.Log;

/** Logs the events of views matched by codeless rules. */
public final class CodelessLoggingEventListener {
    private CodelessLoggingEventListener() {
    }

    /** Logs one event with its parameters. */
    public static void a(Bundle parameters, String eventName) {
        Log.d("CodelessLogging", eventName + " " + parameters);
    }
}
