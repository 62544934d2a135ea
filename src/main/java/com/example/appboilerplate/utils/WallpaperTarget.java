/*
 * Places a wallpaper can be applied to, each with a fixed int code.
 */
package com.example.appboilerplate.utils;

public enum WallpaperTarget {
    HOME(1),
    LOCK(2),
    BOTH(0);

    public final int value;

    WallpaperTarget(int value) {
        this.value = value;
    }
}
