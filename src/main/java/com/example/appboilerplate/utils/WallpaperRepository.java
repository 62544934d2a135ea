package com.example.appboilerplate.utils;

import java.util.List;

/**
 * The wallpaper store as adapters and the content fetch see it: one shared instance whose reads
 * go to WallpaperManager2's stored lists (liked/saved paths, AD_REWARDED_WALLPAPER).
 */
public final class WallpaperRepository {
    private static WallpaperRepository instance;

    private WallpaperRepository() {
    }

    public static synchronized WallpaperRepository getInstance() {
        if (instance == null) {
            instance = new WallpaperRepository();
        }
        return instance;
    }

    public static WallpaperRepository getSharedInstance() {
        return getInstance();
    }

    /** The paths stored under key (e.g. "LIVE_LIKED_WALLPAPERS"); null when nothing is stored. */
    public List getSavedWallpapers(String key) {
        return WallpaperManager2.getSavedWallpapers(key);
    }

    public boolean isAdRewarded(String path) {
        return WallpaperManager2.isAdRewarded(path);
    }
}
