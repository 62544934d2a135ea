package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

class UndoRedoManager$17 extends UndoManager.UndoOperation<Object> {

    public final int fromProgress;
    public final int toProgress;
    public final TextSticker mSticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$17(final StickerEditHistory stickerManager,
                              final TextSticker shadowSticker,
                              final int fromProgress, final int toProgress) {
        mStickerManager = stickerManager;
        mSticker = shadowSticker;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {
        mStickerManager.setTextShadow(fromProgress, mSticker);
    }

    @Override
    public final void c() {
        mStickerManager.setTextShadow(toProgress, mSticker);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
