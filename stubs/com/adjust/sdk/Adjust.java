// Stand-in for the Adjust SDK (not served): only what the app calls.
// Nothing is sent: the session state and revenue reports are logged and kept in memory.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static final String TAG = "Adjust";
    /** Revenue reports tracked in this process, oldest first. */
    public static final List<AdjustAdRevenue> trackedAdRevenue = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    public static void onResume() {
        Log.d(TAG, "session resumed");
    }

    public static void onPause() {
        Log.d(TAG, "session paused");
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (adRevenue == null) {
            Log.w(TAG, "ad revenue is null");
            return;
        }
        trackedAdRevenue.add(adRevenue);
        Log.i(TAG, "track " + adRevenue);
    }
}
