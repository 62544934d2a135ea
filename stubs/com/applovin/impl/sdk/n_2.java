// Stand-in for an AppLovin SDK internal type (obfuscated name; not served): only what the app calls.
package com.applovin.impl.sdk;

import android.util.Log;

/** The SDK's logger. */
public class n_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
