// Stand-in for Unity Ads / LevelPlay (not served): only what the app calls.
package com.unity3d.ironsourceads;

/** The SDK's init request. */
public class InitRequest {
    public final String appKey;

    public InitRequest(String appKey) {
        this.appKey = appKey;
    }
}
