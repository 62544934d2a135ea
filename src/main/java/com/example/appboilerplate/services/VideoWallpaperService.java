package com.example.appboilerplate.services;

import android.service.wallpaper.WallpaperService;

import wallpaper.PlayerWallpaperEngine;

/**
 * Second video host, so that a newly chosen live wallpaper can replace the one already set (the system keeps a running service).
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new PlayerWallpaperEngine(this, 1);
    }
}
