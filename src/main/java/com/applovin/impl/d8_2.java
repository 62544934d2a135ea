package com.applovin.impl;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import ads.RewardedAdListener;

import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.HomeActivity;
import com.example.appboilerplate.utils.WallpaperTarget;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's task with four captured values, chosen by kind:
 * 10 (HomeActivity's set-wallpaper task, run on its single-thread executor): reads the bitmap at the url into the
 * AtomicReference, sets it as the wallpaper of the target screens, then on the main thread ends the loading state
 * and tells the user;
 * 20 (AdsHelper.showRewardedAdIfLoaded, run after the wait dialog): closes the dialog and shows the ready rewarded
 * ad of the placeholder with the callbacks.
 */
public final class d8_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public d8_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                setWallpaper((HomeActivity) a, (String) b, (AtomicReference<Bitmap>) c, (WallpaperTarget) d);
                break;
            case 20:
                AdsManager manager = (AdsManager) a;
                manager.dismissDialog();
                manager.showRewardedAd((Activity) b, (String) c, false, 0, (RewardedAdListener) d);
                break;
            default:
                throw new IllegalStateException("d8_2 kind " + kind);
        }
    }

    /** Blocking download and wallpaper I/O: runs on the executor, the result goes back to the main thread. */
    static void setWallpaper(HomeActivity activity, String url, AtomicReference<Bitmap> out, WallpaperTarget type) {
        boolean applied = false;
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            out.set(BitmapFactory.decodeStream(in));
            if (out.get() != null) {
                // WallpaperTarget values: BOTH 0, HOME 1, LOCK 2.
                int which = type == WallpaperTarget.HOME ? WallpaperManager.FLAG_SYSTEM
                        : type == WallpaperTarget.LOCK ? WallpaperManager.FLAG_LOCK
                        : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                WallpaperManager manager = activity.wallpaperManager != null ? activity.wallpaperManager
                        : WallpaperManager.getInstance(activity.getApplicationContext());
                manager.setBitmap(out.get(), null, true, which);
                applied = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean done = applied;
        activity.mainHandler.post(() -> {
            if (activity.viewModel.loading != null) {
                activity.viewModel.loading.setValue(Boolean.FALSE);
            }
            Toast.makeText(activity, done ? R.string.wallpaper_applied_successfully : R.string.exception_message,
                    Toast.LENGTH_SHORT).show();
        });
    }
}
