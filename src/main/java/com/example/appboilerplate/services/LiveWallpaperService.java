package com.example.appboilerplate.services;

import android.service.wallpaper.WallpaperService;

import wallpaper.PlayerWallpaperEngine;

/**
 * Video wallpaper (the mp4 that ExpoVideoPlayer downloaded), played by wallpaper.PlayerWallpaperEngine.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new PlayerWallpaperEngine(this, 0);
    }
}
