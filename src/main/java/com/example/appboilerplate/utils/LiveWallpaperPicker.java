package com.example.appboilerplate.utils;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

/** Opens the system preview of a live wallpaper service (the live and parallax screens' "set" step). */
public final class LiveWallpaperPicker {

    private LiveWallpaperPicker() {
    }

    /**
     * Opens the preview of first, or of second when first is already the wallpaper: an engine reads its content
     * when it is created, so the other service takes the new content.
     */
    public static void open(Activity activity, Class<?> first, Class<?> second) {
        Class<?> service = first;
        try {
            WallpaperInfo info = WallpaperManager.getInstance(activity).getWallpaperInfo();
            if (info != null && first.getName().equals(info.getServiceName())) {
                service = second;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, service));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppsKitSDKUtils.makeToast(activity.getString(R.string.exception_message));
        }
    }
}
