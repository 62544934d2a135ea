package app.ai.listeners;

import android.widget.Toast;

import com.example.appboilerplate.ai_module.AIStickerActivity;

import java.util.concurrent.atomic.AtomicReference;

import sticker.DrawableSticker;

/**
 * Adds a sticker loaded by LoadBitmapTask, on the main thread. The activity's isReady set true
 * means the load failed. Mode 1 (a network load) labels it a sticker, mode 0 (a content URI) a
 * photo.
 */
public final class DecodeLock implements Runnable {
    public final AIStickerActivity activity;
    public final AtomicReference<DrawableSticker> result;
    public final int mode;

    public DecodeLock(AIStickerActivity activity, AtomicReference<DrawableSticker> result, int mode) {
        this.activity = activity;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void run() {
        DrawableSticker sticker = result.get();
        if (activity.isReady() || sticker == null) {
            Toast.makeText(activity, "Internet connectivity Poor Or Disconnected", Toast.LENGTH_SHORT).show();
            activity.setReady(false);
        } else {
            activity.addStickerWithLabel(sticker, mode == 1);
        }
        // The loading fragment is popped after both success and failure.
        activity.popFragment();
    }
}
