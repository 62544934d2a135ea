// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.mediation.adapters;

import android.util.Log;

/** The Pangle (ByteDance) adapter; the app only writes to its log. */
public class ByteDanceMediationAdapter {
    public void log(String message) {
        Log.d("ByteDanceMediationAdapter", message);
    }
}
