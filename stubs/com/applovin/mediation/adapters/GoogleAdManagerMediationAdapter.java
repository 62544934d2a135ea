// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;

/** The Google Ad Manager adapter of MAX; remembers the reward a rewarded ad earned. */
public final class GoogleAdManagerMediationAdapter {
    public boolean hasGrantedReward;
    public String rewardedAdUnitId;
    public RewardItem reward;

    /** The user earned the reward of the rewarded ad of the ad unit. */
    public static void a(GoogleAdManagerMediationAdapter adapter, String adUnitId, RewardItem rewardItem) {
        adapter.hasGrantedReward = true;
        adapter.rewardedAdUnitId = adUnitId;
        adapter.reward = rewardItem;
    }
}
