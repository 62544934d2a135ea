package com.example.appboilerplate.activities;

import android.graphics.drawable.Drawable;

/**
 * Places a loaded image into one of three parallax layers and counts the layers placed.
 */
public final class ParallaxImageLoadListener implements x0.e {

    // 0: background layer | 1: middle layer | otherwise: foreground layer
    public final int layer;
    public final ParallaxWallpaperDisplayActivity activity;

    public ParallaxImageLoadListener(ParallaxWallpaperDisplayActivity activity, int layer) {
        this.layer = layer;
        this.activity = activity;
    }

    @Override
    public final void a(y0.g error) {
        // Load failures are ignored.
    }

    @Override
    public final void b(Object resource, Object model, g0.a_2 dataSource) {
        // The cast assumes the resource is always a Drawable.
        Drawable drawable = (Drawable) resource;
        if (layer == 0) {
            // The count rises only when setLayerDrawable returns true; any layer other than 0 or 1
            // goes to "fg".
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
    }
}
