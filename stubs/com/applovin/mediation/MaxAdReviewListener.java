// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.mediation;

public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
