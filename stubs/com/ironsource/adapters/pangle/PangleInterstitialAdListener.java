// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource.adapters.pangle;

public interface PangleInterstitialAdListener {
    void onInterstitialAdLoaded(String slotId);
}
