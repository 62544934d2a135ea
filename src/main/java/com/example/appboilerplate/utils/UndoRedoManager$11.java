package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

/**
 * Letter-spacing step that stores both end values, so neither method depends on the spacing the
 * sticker has when it runs.
 */
class UndoRedoManager$11 extends UndoManager.UndoOperation<Object> {

    public final int fromProgress;
    public final int toProgress;
    public final TextSticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$11(final StickerEditHistory stickerManager,
                              final TextSticker letterSticker,
                              final int fromProgress,
                              final int toProgress) {
        mStickerManager = stickerManager;
        sticker = letterSticker;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }

    @Override
    public final void a() {

    }

    /**
     * Applies fromProgress.
     */
    @Override
    public final void b() {
        mStickerManager.setTextLetterSpacing(fromProgress, sticker);
    }

    /**
     * Applies toProgress.
     */
    @Override
    public final void c() {
        mStickerManager.setTextLetterSpacing(toProgress, sticker);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
