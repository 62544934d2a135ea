/*
 * Declares four fixed section constants, with no fields or behavior.
 */
package com.example.appboilerplate.utils;

public enum WallpaperSection {
    TRENDING,
    POPULAR,
    COLORED,
    CATEGORY
}
