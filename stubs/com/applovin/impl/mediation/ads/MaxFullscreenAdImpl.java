// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    /** Passes load results on to the app's listener. */
    public static class b_2 {
        public final MaxAdListener listener;

        public b_2(MaxAdListener listener) {
            this.listener = listener;
        }

        public static void a(b_2 wrapper, String adUnitId, MaxError error) {
            wrapper.listener.onAdLoadFailed(adUnitId, error);
        }
    }
}
