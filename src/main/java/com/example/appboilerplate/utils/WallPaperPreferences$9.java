package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for one WallpaperModel deserialized from a stored string.
 */
class WallPaperPreferences$9 extends TypeToken<WallpaperModel> {
    public WallPaperPreferences$9() {
    }
}
