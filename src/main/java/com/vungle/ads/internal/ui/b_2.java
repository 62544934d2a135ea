/*
 * Keeps a row's adapter, model and binding as plain Objects and casts them by kind inside run.
 * Each kind reads the model's thumbnailPath, center-crops it into the row's image view, and shows
 * a placeholder drawable until the picture arrives. An unknown kind fails with
 * IllegalArgumentException instead of loading nothing.
 */
package com.vungle.ads.internal.ui;

import app.ui.binding.DoubleWallpaperItemBinding;
import app.ui.binding.LiveWallpaperItemBinding;
import app.ui.binding.PopularItemBinding;
import app.wallpaper.adapters.DoubleWallpaperAdapter;
import app.wallpaper.adapters.FavouriteAdapter;
import app.wallpaper.adapters.LiveWallpaperAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.example.appboilerplate.model.SingleWallpaperModel;

/**
 * Posted by a wallpaper list when it binds a row: loads the row's thumbnail. Kind 15 is a row of
 * DoubleWallpaperAdapter, kind 16 a row of LiveWallpaperAdapter, kind 17 a row of the
 * Kotlin FavouriteAdapter.
 */
public final class b_2 implements Runnable {
    /**
     * These are untyped so that one class can serve all three lists. The adapter, item and binding
     * must match kind, or the casts in run throw ClassCastException.
     */
    public final Object adapter;
    public final Object item;
    public final Object binding;
    public final int kind;

    public b_2(Object adapter, Object item, Object binding, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The three branches differ only in the types they cast to, how the activity is reached,
        // and which image view receives the picture.
        switch (kind) {
            case 15: {
                DoubleWallpaperAdapter doubleAdapter = (DoubleWallpaperAdapter) adapter;
                SingleDoubleWallpaperModel model = (SingleDoubleWallpaperModel) item;
                DoubleWallpaperItemBinding rowBinding = (DoubleWallpaperItemBinding) binding;
                // The application context ties the request to the application's lifecycle rather
                // than the activity's. AUTOMATIC lets Glide choose which form of the image to keep
                // in its disk cache.
                Glide.with(doubleAdapter.activity.getApplicationContext())
                        .load(model.thumbnailPath)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .placeholder(R.drawable.large_place_holder)
                        .into(rowBinding.image);
                break;
            }
            case 16: {
                LiveWallpaperAdapter liveAdapter = (LiveWallpaperAdapter) adapter;
                SingleLiveWallpaperModel model = (SingleLiveWallpaperModel) item;
                LiveWallpaperItemBinding rowBinding = (LiveWallpaperItemBinding) binding;
                Glide.with(liveAdapter.activity.getApplicationContext())
                        .load(model.thumbnailPath)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .placeholder(R.drawable.large_place_holder)
                        .into(rowBinding.image);
                break;
            }
            // FavouriteAdapter is Kotlin, so its activity is read through the getActivity()
            // getter. This row binding names its image view imageView instead of image.
            case 17: {
                FavouriteAdapter favouriteAdapter = (FavouriteAdapter) adapter;
                SingleWallpaperModel model = (SingleWallpaperModel) item;
                PopularItemBinding rowBinding = (PopularItemBinding) binding;
                Glide.with(favouriteAdapter.getActivity().getApplicationContext())
                        .load(model.thumbnailPath)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .placeholder(R.drawable.large_place_holder)
                        .into(rowBinding.imageView);
                break;
            }
            default:
                throw new IllegalArgumentException("No thumbnail load for kind " + kind);
        }
    }
}
