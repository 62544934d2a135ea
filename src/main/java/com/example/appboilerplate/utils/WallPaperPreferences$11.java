package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token for Map<String, WallpaperModel>, used when reading preferences JSON back.
 */
class WallPaperPreferences$11 extends TypeToken<Map<String, WallpaperModel>> {
    public WallPaperPreferences$11() {
    }
}
