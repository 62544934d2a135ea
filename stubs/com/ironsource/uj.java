// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import android.content.Context;

import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

/** Starts the SDK: an app key is required. */
public class uj {
    public static void d(InitRequest request, Context context, InitListener listener) {
        if (request == null || request.appKey == null || request.appKey.isEmpty()) {
            listener.onInitFailed("missing app key");
        } else {
            listener.onInitSuccess();
        }
    }
}
