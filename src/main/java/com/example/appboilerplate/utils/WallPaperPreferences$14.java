package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token for Map<String, WallpaperModel>, used when deserializing preference values.
 */
class WallPaperPreferences$14 extends TypeToken<Map<String, WallpaperModel>> {
    public WallPaperPreferences$14() {
    }
}
