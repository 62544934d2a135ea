/*
 * Pairs a WallpaperMakerHelper with an int position in one immutable value.
 */
package com.example.appboilerplate.utils;

public final class PositionedItem {
    public final WallpaperMakerHelper item;
    public final int position;

    public PositionedItem(WallpaperMakerHelper wallpaperMakerHelper, int position) {
        this.position = position;
        this.item = wallpaperMakerHelper;
    }
}
