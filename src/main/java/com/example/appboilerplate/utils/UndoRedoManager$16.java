package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

class UndoRedoManager$16 extends UndoManager.UndoOperation<Object> {

    public final Integer oldColor;
    public final String oldText;
    public final String mNewText;
    public final Integer newColor;
    public final TextSticker textSticker;
    public final StickerEditHistory mStickerManager;

    /**
     * Colour and text are captured from the sticker here, before any change. The text must be
     * non-null, because toString is called on it.
     */
    public UndoRedoManager$16(final StickerEditHistory stickerManager,
                              final TextSticker textSticker, final Integer newColor, final String newText) {
        mStickerManager = stickerManager;
        mNewText = newText;
        this.textSticker = textSticker;
        oldColor = textSticker.textPaint.getColor();
        oldText = textSticker.text.toString();
        this.newColor = newColor;
    }

    @Override
    public final void a() {

    }

    /**
     * Applies the new colour and text together in one call.
     */
    @Override
    public final void b() {
        mStickerManager.applyTextColorAndText(textSticker, newColor, mNewText);
    }

    /**
     * Restores both captured values in one call.
     */
    @Override
    public final void c() {
        mStickerManager.applyTextColorAndText(textSticker, oldColor, oldText);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
