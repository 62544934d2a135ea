/*
 * Downloads a wallpaper image over a URL connection into a shared AtomicReference, then hands it
 * on through the activity's Handler, or saves and shares it, depending on kind. Kind 0 loads from
 * the activity's wallpaperUrl. Kind 1 loads from the current wallpaper's path and then posts a
 * kind-2 instance of this class, which saves the bitmap held in the reference to the gallery and
 * shares the saved path. The download step and the step posted after it communicate only through
 * that reference, so both must receive the same instance.
 */
package com.example.appboilerplate.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import app.logging.GalleryImageSaver;
import tasks.IndexedRunnable;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

public final class BitmapLoadRunnable implements Runnable {
    public final int kind;
    public final StaticWallpaperSliderActivity activity;
    /**
     * Holds the decoded Bitmap; kinds 0 and 1 write it and the default branch reads it.
     */
    public final AtomicReference reference;

    public BitmapLoadRunnable(StaticWallpaperSliderActivity staticWallpaperSliderActivity, AtomicReference atomicReference, int i) {
        this.kind = i;
        this.activity = staticWallpaperSliderActivity;
        this.reference = atomicReference;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.reference;
        StaticWallpaperSliderActivity staticWallpaperSliderActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Handler handler = staticWallpaperSliderActivity.handler;
                try {
                    try (InputStream inputStream = new URL(staticWallpaperSliderActivity.wallpaperUrl).openConnection().getInputStream()) {
                        // decodeStream returns null instead of throwing when the bytes are not an
                        // image, so the success path can still run with a null value stored here.
                        atomicReference.set(BitmapFactory.decodeStream(inputStream));
                    }
                    handler.post(new androidx.constraintlayout.helper.widget.a_2(atomicReference, 23));
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new IndexedRunnable(3));
                }
                return;
            }
            case 1: {
                Handler handler = staticWallpaperSliderActivity.handler;
                try {
                    try (InputStream inputStream = new URL(staticWallpaperSliderActivity.currentWallpaper.getPath()).openConnection().getInputStream()) {
                        atomicReference.set(BitmapFactory.decodeStream(inputStream));
                    }
                    // Saving and sharing are not done on this thread but posted to the handler as
                    // kind 2, which reuses the same reference.
                    handler.post(new BitmapLoadRunnable(staticWallpaperSliderActivity, atomicReference, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new WallpaperActionRunnable(staticWallpaperSliderActivity, 3));
                }
                return;
            }
            default:
                // Shares only when saveBitmap reports success; a failed save hides the loading view
                // and shows the error toast. savedUri is read after the save.
                if (GalleryImageSaver.getInstance().saveImage((Bitmap) atomicReference.get(), false)) {
                    staticWallpaperSliderActivity.shareImage(GalleryImageSaver.getInstance().savedPath);
                } else {
                    new WallpaperActionRunnable(staticWallpaperSliderActivity, 3).run();
                }
                return;
        }
    }
}
