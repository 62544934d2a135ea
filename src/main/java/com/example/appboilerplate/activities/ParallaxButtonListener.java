/*
 * Click handler for the parallax wallpaper screen: mode 0 tries to set the wallpaper and any other
 * mode closes the screen, both counting the click through AdsHelper. Setting goes straight to
 * applyWallpaper when the wallpaper is free or its key was already ad-rewarded; otherwise
 * ad-locked wallpapers post a task to the main thread and subscription-locked ones open
 * UpdatedSubscriptionActivity.
 */
package com.example.appboilerplate.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;

public final class ParallaxButtonListener implements View.OnClickListener {

    public final int mode;  // 0 = set wallpaper, otherwise back
    public final ParallaxWallpaperDisplayActivity activity;

    public ParallaxButtonListener(ParallaxWallpaperDisplayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            // The set time is saved before the lock check, so a blocked attempt still records it.
            com.example.appboilerplate.utils.AppUtils.saveWallpaperSetTime();
            com.dorberia.pentabitessentials.ads_manager.AdsHelper.incrementClickCount();
            // 0: free | 1: unlocked by an ad | otherwise: needs a subscription
            if (activity.unlockType != 0
                    && !com.example.appboilerplate.utils.WallpaperManager2.getSharedInstance().isAdRewarded(activity.wallpaperKey)) {
                if (activity.unlockType == 1) {
                    new Handler(Looper.getMainLooper()).post(
                            new androidx.constraintlayout.helper.widget.a_2(activity, 21));
                } else {
                    activity.startActivity(new Intent(activity, UpdatedSubscriptionActivity.class));
                }
            } else {
                activity.applyWallpaper();
            }
        } else {
            com.dorberia.pentabitessentials.ads_manager.AdsHelper.incrementClickCount();
            activity.finish();
        }
    }
}
