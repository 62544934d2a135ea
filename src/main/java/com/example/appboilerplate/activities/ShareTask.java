package com.example.appboilerplate.activities;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Background step of the slider's share button. Kind 1 downloads the shown wallpaper into the
 * reference, then saves and shares it (BitmapLoadRunnable 1, then 2 on the main thread).
 */
public final class ShareTask implements Runnable {
    public final StaticWallpaperSliderActivity activity;
    public final AtomicReference reference;
    public final int kind;

    public ShareTask(StaticWallpaperSliderActivity activity, AtomicReference reference, int kind) {
        this.activity = activity;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new BitmapLoadRunnable(activity, reference, kind).run();
    }
}
