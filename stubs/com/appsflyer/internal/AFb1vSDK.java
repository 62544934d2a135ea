// Stand-in for AppsFlyer SDK internals (not served): only what the app calls.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

/** Keeps the last intent (deep link) the app was opened with. */
public class AFb1vSDK {
    public Intent lastIntent;

    public static void b(AFb1vSDK handler, Context context, Intent intent) {
        handler.lastIntent = intent;
    }
}
