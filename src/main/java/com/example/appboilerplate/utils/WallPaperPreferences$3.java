package com.example.appboilerplate.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<String>, passed to getObject as the target type.
 */
class WallPaperPreferences$3 extends TypeToken<List<String>> {
    public WallPaperPreferences$3() {
    }
}
