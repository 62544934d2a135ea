package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

/**
 * Alignment step. The old alignment is read in the constructor, so the step must be built before
 * the new alignment is applied.
 */
class UndoRedoManager$13 extends UndoManager.UndoOperation<Object> {

    public final android.text.Layout.Alignment oldAlign;
    public final android.text.Layout.Alignment newAlign;
    public final TextSticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$13(final StickerEditHistory stickerManager,
                              final TextSticker align,
                              final android.text.Layout.Alignment newAlign) {
        mStickerManager = stickerManager;
        sticker = align;
        this.newAlign = newAlign;
        oldAlign = sticker.alignment;
    }

    @Override
    public final void a() {

    }

    /**
     * Applies newAlign and rebuilds the layout before redrawing.
     */
    @Override
    public final void b() {
        sticker.alignment = newAlign;
        sticker.updateLayout();
        mStickerManager.stickerView.invalidate();
    }

    /**
     * Puts back the alignment captured at construction.
     */
    @Override
    public final void c() {
        sticker.alignment = oldAlign;
        sticker.updateLayout();
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
