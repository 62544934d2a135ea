/*
 * Handles the buttons of MyCreditsActivity: mode 0 closes it, 1 starts its wallpaper launcher, 2
 * opens BuyCoinActivity, and any other mode shows a rewarded ad.
 */
package com.example.appboilerplate.activities;

import android.content.Intent;
import android.view.View;

public final class CreditsButtonListener extends com.example.appboilerplate.utils.ThrottledClickListener {

    public final int mode;  // 0 = cross, 1 = createWallpaper, 2 = addCoins, otherwise watchAd
    public final MyCreditsActivity activity;

    public CreditsButtonListener(MyCreditsActivity activity, int mode) {
        // Only mode 3 is tagged watchAdForCredits; modes 0 and 4 or higher are tagged cross, even
        // though modes above 3 still show the ad in performAction.
        super(mode == 1 ? "creayeWallpaper" : (mode == 2 ? "addCoins" : (mode == 3 ? "watchAdForCredits" : "cross")));
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final void performAction(View view) {
        if (mode == 0) {
            activity.finish();
        } else if (mode == 1) {
            activity.makeWallpaperLauncher.start();
        } else if (mode == 2) {
            activity.startActivity(new Intent(activity, BuyCoinActivity.class));
        } else {
            com.dorberia.pentabitessentials.ads_manager.AdsHelper.showRewardedAdForActivity(activity, new analytics.AdsSdkHelper(6));
        }
    }
}
