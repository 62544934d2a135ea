package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.Sticker;

/**
 * Opacity step that stores both end values rather than a difference, so neither method reads the
 * current opacity.
 */
class UndoRedoManager$10 extends UndoManager.UndoOperation<Object> {

    public final int fromProgress;
    public final int toProgress;
    public final Sticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$10(final int fromProgress,
                              final int toProgress,
                              final StickerEditHistory stickerManager,
                              final Sticker opacitySticker) {
        mStickerManager = stickerManager;
        sticker = opacitySticker;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }

    @Override
    public final void a() {

    }

    /**
     * Applies fromProgress to the stored sticker.
     */
    @Override
    public final void b() {
        mStickerManager.setStickerOpacity(fromProgress, sticker);
    }

    /**
     * Applies toProgress to the same sticker.
     */
    @Override
    public final void c() {
        mStickerManager.setStickerOpacity(toProgress, sticker);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
