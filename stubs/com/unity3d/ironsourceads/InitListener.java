// Stand-in for Unity Ads / LevelPlay (not served): only what the app calls.
package com.unity3d.ironsourceads;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(String message);
}
