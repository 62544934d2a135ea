package com.example.appboilerplate.activities;

import com.dorberia.pentabitessentials.ads_manager.AdsHelper;

/**
 * Posted by the slider's options button for a wallpaper that a rewarded ad unlocks. Kind 0 shows
 * the rewarded ad; its end (or failure) records the reward and opens the options
 * (StaticWallpaperSliderCallback 1).
 */
public final class DelayedRunnable implements Runnable {
    public final StaticWallpaperSliderActivity activity;
    public final int kind;

    public DelayedRunnable(StaticWallpaperSliderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            AdsHelper.showRewardedAdForActivity(activity, new StaticWallpaperSliderCallback(activity, 1));
        }
    }
}
