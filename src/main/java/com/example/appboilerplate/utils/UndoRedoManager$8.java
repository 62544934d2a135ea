package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.Sticker;

/**
 * Step holding one sticker.
 */
class UndoRedoManager$8 extends UndoManager.UndoOperation<Object> {

    public final Sticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$8(final StickerEditHistory stickerManager,
                             final Sticker sticker) {
        mStickerManager = stickerManager;
        this.sticker = sticker;
    }

    @Override
    public final void a() {

    }

    /**
     * Calls k with level 1.
     */
    @Override
    public final void b() {
        final int level = 1;

        mStickerManager.stickerView.k(level, sticker);
    }

    /**
     * Makes exactly the same call as b, with level 1 and the same sticker.
     */
    @Override
    public final void c() {
        final int level = 1;
        mStickerManager.stickerView.k(level, sticker);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }


}
