package com.example.appboilerplate.activities;

import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The stored type of the liked live wallpapers (the favourites pager's first page).
 */
public final class FavWallpapersActivity$PagerAdapter$1 extends TypeToken<ArrayList<SingleLiveWallpaperModel>> {
}
