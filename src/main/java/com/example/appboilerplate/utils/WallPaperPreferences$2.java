package com.example.appboilerplate.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token that keeps List<String> past type erasure for deserialization.
 */
class WallPaperPreferences$2 extends TypeToken<List<String>> {
    public WallPaperPreferences$2() {
    }
}
