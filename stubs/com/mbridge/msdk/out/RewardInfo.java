// Stand-in for the Mintegral SDK (not served): only what the app calls.
package com.mbridge.msdk.out;

/** The reward a rewarded video grants: its name and its amount as text. */
public class RewardInfo {
    private final String rewardName;
    private final String rewardAmount;

    public RewardInfo(String rewardName, String rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}
