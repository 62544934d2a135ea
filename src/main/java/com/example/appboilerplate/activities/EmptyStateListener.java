/*
 * Handles the empty-state buttons of FavWallpapersActivity: mode 0 starts the activity's wallpaper
 * launcher and every other mode opens HomeActivity.
 */
package com.example.appboilerplate.activities;

import android.content.Intent;
import android.view.View;

public final class EmptyStateListener extends com.example.appboilerplate.utils.ThrottledClickListener {

    // 0: make a wallpaper | otherwise: open the home screen
    public final int mode;
    public final FavWallpapersActivity activity;

    public EmptyStateListener(FavWallpapersActivity activity, int mode) {
        // Tags: 1 gives EmptyDownloads, 2 gives EmptyFavourites, and 0 or any value above 2 gives
        // EmptyMakeWallpaper, so those modes share one tag.
        super(mode == 1 ? "EmptyDownloads" : (mode == 2 ? "EmptyFavourites" : "EmptyMakeWallpaper"));
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void performAction(View view) {
        if (mode == 0) {
            activity.makeWallpaperLauncher.start();
        } else if (mode == 1) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        } else {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
    }
}
