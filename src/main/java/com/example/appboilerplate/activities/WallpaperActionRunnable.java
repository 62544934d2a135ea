package com.example.appboilerplate.activities;

import android.view.View;

import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

/**
 * Main-thread end of a slider action. Kind 3: the action failed, so the loading view is hidden and
 * the error toast shown; any other kind only hides the loading view.
 */
public final class WallpaperActionRunnable implements Runnable {
    public final StaticWallpaperSliderActivity activity;
    public final int kind;

    public WallpaperActionRunnable(StaticWallpaperSliderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.binding.loadingView.setVisibility(View.GONE);
        if (kind == 3) {
            AppsKitSDKUtils.makeToast(activity.getString(R.string.oops_something_went_wrong));
        }
    }
}
