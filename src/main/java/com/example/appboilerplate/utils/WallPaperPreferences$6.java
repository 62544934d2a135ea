package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperGroup;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson type token for Map<String, List<WallpaperGroup>> deserialized from preferences.
 */
class WallPaperPreferences$6 extends TypeToken<Map<String, List<WallpaperGroup>>> {
}
