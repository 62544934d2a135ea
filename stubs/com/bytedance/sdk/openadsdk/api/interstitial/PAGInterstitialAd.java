// Stand-in for Pangle SDK internals (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

/** A loaded (test) interstitial: showing it tells the listener it was shown. */
public class PAGInterstitialAd {
    public PAGInterstitialAdInteractionListener listener;

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
