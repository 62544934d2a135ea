// Stand-in for Unity Ads / LevelPlay (not served): only what the app calls.
package com.unity3d.mediation;

/** LevelPlay's init request. */
public class LevelPlayInitRequest {
    public final String appKey;

    public LevelPlayInitRequest(String appKey) {
        this.appKey = appKey;
    }
}
