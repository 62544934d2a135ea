// Stand-in for Pangle SDK internals (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

/** A loaded (test) rewarded ad: showing it tells the listener it was shown. */
public class PAGRewardedAd {
    public PAGRewardedAdInteractionListener listener;

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
