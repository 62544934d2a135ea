package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token that keeps Map<String, WallpaperModel> available for deserializing stored JSON.
 */
class WallPaperPreferences$10 extends TypeToken<Map<String, WallpaperModel>> {
    public WallPaperPreferences$10() {
    }
}
