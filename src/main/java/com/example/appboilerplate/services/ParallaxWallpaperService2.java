package com.example.appboilerplate.services;

import android.service.wallpaper.WallpaperService;

import wallpaper.ParallaxEngine;

/**
 * Second parallax host, so that a newly chosen parallax wallpaper can replace the one already set (the system keeps a running service).
 */
public class ParallaxWallpaperService2 extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine(this, this);
    }
}
