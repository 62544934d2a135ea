package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson type token keeping Map<String, List<WallpaperModel>> past erasure for Gson.
 */
class WallPaperPreferences$7 extends TypeToken<Map<String, List<WallpaperModel>>> {
    public WallPaperPreferences$7() {
    }
}
