package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token keeping Map<String, WallpaperModel> past erasure, with no explicit constructor.
 */
class WallPaperPreferences$13 extends TypeToken<Map<String, WallpaperModel>> {
}
