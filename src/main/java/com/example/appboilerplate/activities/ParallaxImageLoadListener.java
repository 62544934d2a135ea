/*
 * Glide listener for one of the three image layers of ParallaxWallpaperDisplayActivity, chosen by
 * layer, which hands each loaded drawable to setLayerDrawable under bg, mg or fg and counts
 * accepted layers in activity.loadedLayerCount.
 */
package com.example.appboilerplate.activities;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ParallaxImageLoadListener implements RequestListener<Drawable> {

    // 0: background layer | 1: middle layer | otherwise: foreground layer
    public final int layer;
    public final ParallaxWallpaperDisplayActivity activity;

    public ParallaxImageLoadListener(ParallaxWallpaperDisplayActivity activity, int layer) {
        this.layer = layer;
        this.activity = activity;
    }

    /**
     * Returning false lets Glide go on with its usual failure handling for the target; a failed
     * layer is never counted.
     */
    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Load failures are ignored.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // submit() delivers on Glide's thread; the layer's view and count belong to the main thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // The call is replayed on the UI thread with the same arguments, so the counter only
            // ever changes there and the three listeners cannot race on it.
            activity.runOnUiThread(() -> onResourceReady(resource, model, target, dataSource, isFirstResource));
            return false;
        }
        Drawable drawable = (Drawable) resource;
        if (layer == 0) {
            // The count rises only when setLayerDrawable returns true, adding one per layer it
            // accepts.
            if (ParallaxWallpaperDisplayActivity.setLayerDrawable(activity, drawable, "bg")) {
                activity.loadedLayerCount++;
            }
        } else if (layer == 1) {
            if (ParallaxWallpaperDisplayActivity.setLayerDrawable(activity, drawable, "mg")) {
                activity.loadedLayerCount++;
            }
        } else {
            if (ParallaxWallpaperDisplayActivity.setLayerDrawable(activity, drawable, "fg")) {
                activity.loadedLayerCount++;
            }
        }
        // False lets Glide also deliver the drawable to its target.
        return false;
    }
}
