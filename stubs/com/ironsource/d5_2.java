// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

/** Delivers impression data to a listener. */
public class d5_2 {
    public static void b(d5_2 publisher, ImpressionDataListener listener, ImpressionData data) {
        if (listener != null) {
            listener.onImpressionSuccess(data);
        }
    }
}
