// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback {
    void onUserEarnedReward();
}
