package com.example.appboilerplate.activities;

import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The stored type of the liked double wallpapers (the favourites pager's second page).
 */
public final class FavWallpapersActivity$PagerAdapter$2 extends TypeToken<ArrayList<SingleDoubleWallpaperModel>> {
}
