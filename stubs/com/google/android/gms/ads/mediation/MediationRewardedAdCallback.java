// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onUserEarnedReward();

    void onUserEarnedReward(RewardItem rewardItem);

    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
