// Stand-in for Unity Ads / LevelPlay (not served): only what the app calls.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess();

    void onInitFailed(String message);
}
