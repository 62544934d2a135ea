/*
 * Adapts the slider screen to the video ad listener interface, doing the same work for
 * onVideoStart and onVideoEnd. In mode 0 the ad result goes to the activity's handleAdResult. In
 * any other mode the current wallpaper's path is recorded as rewarded in the shared
 * WallpaperManager2, and then the screen is told the wallpaper is unlocked. If an ad sends both
 * events, the work runs twice.
 */
package com.example.appboilerplate.activities;

import com.example.appboilerplate.utils.WallpaperManager2;
import ads.VideoAdListener;

public final class StaticWallpaperSliderCallback implements VideoAdListener {
    /**
     * 0 routes to handleAdResult; every other value takes the reward-and-unlock path.
     */
    public final int mode;
    public final StaticWallpaperSliderActivity activity;

    public StaticWallpaperSliderCallback(StaticWallpaperSliderActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onVideoStart() {
        switch (mode) {
            case 0:
                StaticWallpaperSliderActivity.handleAdResult(activity);
                return;
            default:
                StaticWallpaperSliderActivity activity = this.activity;
                // Only the recording depends on a wallpaper model being present;
                // onWallpaperUnlocked runs either way.
                if (activity.wallpaperModel != null) {
                    WallpaperManager2.getSharedInstance().addRewardedWallpaper(activity.wallpaperModel.getPath());
                }
                activity.onWallpaperUnlocked();
                return;
        }
    }

    @Override
    public final void onVideoEnd() {
        switch (mode) {
            case 0:
                StaticWallpaperSliderActivity.handleAdResult(activity);
                return;
            default:
                StaticWallpaperSliderActivity activity = this.activity;
                if (activity.wallpaperModel != null) {
                    WallpaperManager2.getSharedInstance().addRewardedWallpaper(activity.wallpaperModel.getPath());
                }
                activity.onWallpaperUnlocked();
                return;
        }
    }
}
