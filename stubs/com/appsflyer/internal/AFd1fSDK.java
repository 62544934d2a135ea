// Stand-in for AppsFlyer SDK internals (not served): only what the app calls.
package com.appsflyer.internal;

import android.util.Log;

/** Reports internal errors to the log. */
public class AFd1fSDK {
    public int errorCount;

    public static void c(AFd1fSDK reporter, Throwable error, String message) {
        reporter.errorCount++;
        Log.e("AppsFlyer", message, error);
    }
}
