package com.example.appboilerplate.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token that keeps List<String> past type erasure when reading stored JSON.
 */
class WallPaperPreferences$1 extends TypeToken<List<String>> {
    public WallPaperPreferences$1() {
    }
}
