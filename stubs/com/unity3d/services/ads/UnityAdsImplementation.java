// Stand-in for Unity Ads internals (not served): only what the app calls.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    /** A placement's (test) ad is loaded: the listener is told. */
    public static void a(IUnityAdsLoadListener listener, String placementId) {
        if (listener != null) {
            listener.onUnityAdsAdLoaded(placementId);
        }
    }
}
