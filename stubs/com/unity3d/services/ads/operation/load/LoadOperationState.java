// Stand-in for Unity Ads / LevelPlay (not served): only what the app calls.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

/** A load's state: the error it ended with, if any. */
public class LoadOperationState {
    public UnityAds.UnityAdsLoadError error;
    public String message;

    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        state.error = error;
        state.message = message;
    }
}
