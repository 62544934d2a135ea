package com.example.appboilerplate.activities;

import android.view.View;

import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

/**
 * The AI wallpaper screen's steps after a download, by kind: 0 tells that it failed, 1 hides the
 * loading animation.
 */
public final class IronSourceInterstitialListener implements Runnable {
    public final AiWallpaperActivity activity;
    public final int kind;

    public IronSourceInterstitialListener(AiWallpaperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            AppsKitSDKUtils.makeToast(activity.getString(R.string.oops_something_went_wrong));
        } else {
            activity.binding.animation.setVisibility(View.GONE);
        }
    }
}
