package com.example.appboilerplate.services;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.appboilerplate.utils.WallpaperManager2;
import com.example.appboilerplate.utils.WallpaperTarget;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Auto-change alarm (set on the settings' confirm button): each time it fires, the next favourite
 * wallpaper (AUTO_CHANGE_NUMBER, counted round the favourites list) is downloaded and set on the
 * screen chosen there (AUTO_CHANGE_TYPE, a WallpaperTarget value). Nothing happens while
 * IS_FAVOURITE is off or there are no favourites.
 */
public class WallpaperReceiver extends BroadcastReceiver {
    /** The receiver's static state; deferred wallpaper calls read it before they run. */
    public static int state;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        if (!preferences.getBoolean("IS_FAVOURITE", false)) {
            return;
        }
        List<String> favourites = WallpaperManager2.getFavouriteWallpapers();
        if (favourites == null || favourites.isEmpty()) {
            return;
        }
        int number = preferences.getInt("AUTO_CHANGE_NUMBER", 0);
        String url = favourites.get(Math.floorMod(number, favourites.size()));
        preferences.edit().putInt("AUTO_CHANGE_NUMBER", number + 1).apply();
        int type = preferences.getInt("AUTO_CHANGE_TYPE", WallpaperTarget.BOTH.value);
        Context appContext = context.getApplicationContext();
        PendingResult pending = goAsync();
        new Thread(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    int which;
                    if (type == WallpaperTarget.HOME.value) {
                        which = WallpaperManager.FLAG_SYSTEM;
                    } else if (type == WallpaperTarget.LOCK.value) {
                        which = WallpaperManager.FLAG_LOCK;
                    } else {
                        which = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                    }
                    WallpaperManager.getInstance(appContext).setBitmap(bitmap, null, true, which);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                pending.finish();
            }
        }).start();
    }
}
