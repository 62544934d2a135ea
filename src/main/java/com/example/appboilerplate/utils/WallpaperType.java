package com.example.appboilerplate.utils;

/**
 * Kind of wallpaper list a screen shows. Callers switch on the ordinal (2 = colours,
 * 3 = categories), so constants keep this order.
 */
public enum WallpaperType {
    TRENDING,
    POPULAR,
    COLORS,
    CATEGORIES
}
