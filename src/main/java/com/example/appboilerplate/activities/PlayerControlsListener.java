/*
 * Handles the back and set buttons of ExpoVideoPlayer through ThrottledClickListener, and every
 * click is counted by AdsHelper. Back finishes the player; set records the set time and then
 * applies the wallpaper if it is free or ad-rewarded, posts a task to the main thread for
 * ad-locked ones, or opens UpdatedSubscriptionActivity for the rest.
 */
package com.example.appboilerplate.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;

public final class PlayerControlsListener extends com.example.appboilerplate.utils.ThrottledClickListener {

    public final int mode;  // 0 = back, 1 = set wallpaper
    public final ExpoVideoPlayer player;

    public PlayerControlsListener(ExpoVideoPlayer player, int mode) {
        // Only mode 1 is tagged set, but performAction treats every non-zero mode as set, so mode
        // 2 runs the set path under the tag back.
        super(mode == 1 ? "set" : "back");
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void performAction(View view) {
        if (mode == 0) {
            com.dorberia.pentabitessentials.ads_manager.AdsHelper.incrementClickCount();
            player.finish();
        } else {
            com.example.appboilerplate.utils.AppUtils.saveWallpaperSetTime();
            com.dorberia.pentabitessentials.ads_manager.AdsHelper.incrementClickCount();
            // 0: free | 1: unlocked by an ad | otherwise: needs a subscription
            if (player.unlockType != 0
                    && !com.example.appboilerplate.utils.WallpaperManager2.getSharedInstance().isAdRewarded(player.wallpaperKey)) {
                if (player.unlockType == 1) {
                    new Handler(Looper.getMainLooper()).post(
                            new androidx.constraintlayout.helper.widget.a_2(player, 19));
                } else {
                    Intent intent = new Intent(player, UpdatedSubscriptionActivity.class);
                    player.startActivity(intent);
                }
            } else {
                player.applyWallpaper();
            }
        }
    }
}
