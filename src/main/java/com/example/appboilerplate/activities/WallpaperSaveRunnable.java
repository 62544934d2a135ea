/*
 * Downloads the AI wallpaper and saves it to the gallery in two steps that share one
 * AtomicReference for the bitmap. The constructor argument order picks the step: (activity,
 * reference) builds the download step and (reference, activity) builds the save step. The download
 * step fills the reference and posts the save step to the activity's handler.
 */
package com.example.appboilerplate.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import app.logging.GalleryImageSaver;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

public final class WallpaperSaveRunnable implements Runnable {
    public final int type;
    public final AiWallpaperActivity activity;
    public final AtomicReference bitmapRef;

    public WallpaperSaveRunnable(AiWallpaperActivity aiWallpaperActivity, AtomicReference atomicReference) {
        this.type = 0;
        this.activity = aiWallpaperActivity;
        this.bitmapRef = atomicReference;
    }

    public WallpaperSaveRunnable(AtomicReference atomicReference, AiWallpaperActivity aiWallpaperActivity) {
        this.type = 1;
        this.bitmapRef = atomicReference;
        this.activity = aiWallpaperActivity;
    }

    @Override
    public final void run() {
        AiWallpaperActivity aiWallpaperActivity = this.activity;
        AtomicReference atomicReference = this.bitmapRef;
        switch (this.type) {
            case 0:
                int i = AiWallpaperActivity.DEFAULT_MODE;
                try {
                    // This blocks on network I/O, and Android rejects network access on the main
                    // thread, so this step must run on a background thread.
                    try (InputStream inputStream = new URL(aiWallpaperActivity.imageUrl).openConnection().getInputStream()) {
                        // decodeStream returns null for data it cannot decode, and that null is
                        // stored and later passed to saveToGallery.
                        atomicReference.set(BitmapFactory.decodeStream(inputStream));
                    }
                    aiWallpaperActivity.handler.post(new WallpaperSaveRunnable(atomicReference, aiWallpaperActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any exception the save step is not posted; a listener of type 0 is posted
                    // instead.
                    aiWallpaperActivity.handler.post(new IronSourceInterstitialListener(aiWallpaperActivity, 0));
                }
                // Queued after either path, following whichever runnable was posted above.
                aiWallpaperActivity.runOnUiThread(new IronSourceInterstitialListener(aiWallpaperActivity, 1));
                return;
            default:
                int i2 = AiWallpaperActivity.DEFAULT_MODE;
                String str = "4k HD Wallpaper AI WallArt";
                // The boolean from saveToGallery picks the toast: save_text on success and the
                // error string otherwise.
                if (GalleryImageSaver.getInstance().saveToGallery((Bitmap) atomicReference.get(), str)) {
                    AppsKitSDKUtils.makeToast(aiWallpaperActivity.getString(R.string.save_text));
                    return;
                } else {
                    AppsKitSDKUtils.makeToast(aiWallpaperActivity.getString(R.string.oops_something_went_wrong));
                    return;
                }
        }
    }
}
