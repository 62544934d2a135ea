package com.example.appboilerplate.services;

import android.service.wallpaper.WallpaperService;

import wallpaper.ParallaxEngine;

/**
 * Parallax layers (bg, mg, fg) saved by ParallaxWallpaperDisplayActivity, drawn by wallpaper.ParallaxEngine.
 */
public class ParallaxWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine(this, this);
    }
}
