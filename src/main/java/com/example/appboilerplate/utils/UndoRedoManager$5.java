package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.DrawableSticker;

/**
 * Step holding two drawable stickers. Both are kept by reference.
 */
class UndoRedoManager$5 extends UndoManager.UndoOperation<Object> {

    public final DrawableSticker newSticker;
    public final DrawableSticker oldSticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$5(final StickerEditHistory stickerManager,
                             final DrawableSticker sticker, final DrawableSticker sticker2) {
        mStickerManager = stickerManager;
        oldSticker = sticker;
        newSticker = sticker2;
    }

    @Override
    public final void a() {

    }

    /**
     * b passes them to n as (old, new).
     */
    @Override
    public final void b() {
        mStickerManager.stickerView.n(oldSticker, newSticker);
        mStickerManager.stickerView.invalidate();
    }

    /**
     * c passes them to n in the reverse order, (new, old).
     */
    @Override
    public final void c() {
        mStickerManager.stickerView.n(newSticker, oldSticker);
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
