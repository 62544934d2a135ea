package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a single WallpaperModel read from stored JSON.
 */
class WallPaperPreferences$12 extends TypeToken<WallpaperModel> {
    public WallPaperPreferences$12() {
    }
}
