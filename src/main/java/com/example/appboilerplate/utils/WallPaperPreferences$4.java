package com.example.appboilerplate.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<Object>; elements come back as Gson's default types.
 */
class WallPaperPreferences$4 extends TypeToken<List<Object>> {
    public WallPaperPreferences$4() {
    }
}
