/*
 * Holds reflection Type constants for Gson to parse stored JSON into generic lists and maps whose
 * element types erasure would otherwise lose. Each constant is captured once and shared. Several
 * name the same generic type, so callers choose one by purpose rather than by shape.
 */
package com.example.appboilerplate.utils;

import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The Gson types the wallpaper store reads its stored JSON (preferences and META_DATA) back with:
 * liked/saved/rewarded path lists, saved models, the daily shuffled lists and the wallpaper group
 * maps of the content JSON.
 */
final class WallPaperPreferences {

    /**
     * The trailing braces make an anonymous subclass, and getType reads its generic superclass,
     * here List<String>, which List.class cannot express.
     */
    static final Type REWARDED_LIST_TYPE = new TypeToken<List<String>>() {
    }.getType();

    static final Type FAVOURITES_TYPE = new TypeToken<List<String>>() {
    }.getType();

    static final Type SAVED_LIST_TYPE = new TypeToken<List<String>>() {
    }.getType();

    /**
     * With List<Object>, Gson returns elements as its generic maps, strings and numbers, not as
     * WallpaperModel objects.
     */
    static final Type SAVED_MODELS_TYPE = new TypeToken<List<Object>>() {
    }.getType();

    static final Type SHUFFLED_LISTS_TYPE = new TypeToken<Map<String, List<WallpaperModel>>>() {
    }.getType();

    static final Type GROUP_LISTS_TYPE = new TypeToken<Map<String, List<WallpaperGroup>>>() {
    }.getType();

    static final Type STORED_SHUFFLED_LISTS_TYPE = new TypeToken<Map<String, List<WallpaperModel>>>() {
    }.getType();

    static final Type STORED_GROUP_LISTS_TYPE = new TypeToken<Map<String, List<WallpaperGroup>>>() {
    }.getType();

    static final Type WALLPAPER_TYPE = new TypeToken<WallpaperModel>() {
    }.getType();

    static final Type GROUP_SLOTS_TYPE = new TypeToken<Map<String, WallpaperModel>>() {
    }.getType();

    static final Type GROUPS_SLOTS_TYPE = new TypeToken<Map<String, WallpaperModel>>() {
    }.getType();

    static final Type CATEGORY_TYPE = new TypeToken<WallpaperModel>() {
    }.getType();

    static final Type SLOTS_TYPE = new TypeToken<Map<String, WallpaperModel>>() {
    }.getType();

    static final Type CATEGORIZED_SLOTS_TYPE = new TypeToken<Map<String, WallpaperModel>>() {
    }.getType();

    /**
     * The private constructor keeps this a holder of constants with no instances.
     */
    private WallPaperPreferences() {
    }
}
