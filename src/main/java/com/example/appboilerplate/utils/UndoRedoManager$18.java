package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

class UndoRedoManager$18 extends UndoManager.UndoOperation<Object> {

    public final int oldColor;
    public final int newColor;
    public final TextSticker textSticker;
    public final StickerEditHistory mStickerManager;

    /**
     * Old colour is read before any change. newColor is unboxed into an int, so a null value
     * throws here.
     */
    public UndoRedoManager$18(final StickerEditHistory stickerManager,
                              final TextSticker textSticker, final Integer newColor) {
        mStickerManager = stickerManager;
        this.textSticker = textSticker;
        oldColor = textSticker.textPaint.getColor();
        this.newColor = newColor;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {
        // Colour is set on the paint before n receives the sticker as both arguments, and before
        // the redraw.
        textSticker.textPaint.setColor(newColor);
        mStickerManager.stickerView.n(textSticker, textSticker);
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void c() {
        textSticker.textPaint.setColor(oldColor);
        mStickerManager.stickerView.n(textSticker, textSticker);
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
