// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

/** Starts LevelPlay: an app key is required. */
public class ul {
    public static void d(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        if (request == null || request.appKey == null || request.appKey.isEmpty()) {
            listener.onInitFailed("missing app key");
        } else {
            listener.onInitSuccess();
        }
    }
}
