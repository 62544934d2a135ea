package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

/**
 * Line-spacing step. Both directions force the multiplier to 1.0F, so a multiplier set elsewhere
 * is not brought back.
 */
class UndoRedoManager$12 extends UndoManager.UndoOperation<Object> {

    public final int fromProgress;
    public final int toProgress;
    public final TextSticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$12(final StickerEditHistory stickerManager,
                              final TextSticker lineSpaceSticker,
                              final int fromProgress,
                              final int toProgress) {
        mStickerManager = stickerManager;
        sticker = lineSpaceSticker;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {
        // The layout is rebuilt after both fields change and before the view redraws.
        sticker.lineSpacingMultiplier = 1.0F;
        sticker.lineSpacingExtra = fromProgress;
        sticker.updateLayout();
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void c() {
        // Same sequence as b, using toProgress.
        sticker.lineSpacingMultiplier = 1.0F;
        sticker.lineSpacingExtra = toProgress;
        sticker.updateLayout();
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
