package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson type token for Map<String, List<WallpaperModel>> read from stored JSON.
 */
class WallPaperPreferences$5 extends TypeToken<Map<String, List<WallpaperModel>>> {
    public WallPaperPreferences$5() {
    }
}
