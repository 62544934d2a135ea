/*
 * Reward callback that adds credits through the static MyCreditsActivity.addCredits once a reward
 * is earned; the amount depends only on mode, so for example mode 2 adds 1500.
 */
package com.example.appboilerplate.activities;

import rewards.RewardCallback;

public final class CreditsRewardCallback implements RewardCallback {

    public final MyCreditsActivity activity;
    // 1 = 500 coins, 2 = 1500 coins, otherwise 5000 coins
    public final int mode;

    public CreditsRewardCallback(MyCreditsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onRewardEarned() {
        if (mode == 1) {
            MyCreditsActivity.addCredits(500);
        } else if (mode == 2) {
            MyCreditsActivity.addCredits(1500);
        } else {
            MyCreditsActivity.addCredits(5000);
        }
    }
}
