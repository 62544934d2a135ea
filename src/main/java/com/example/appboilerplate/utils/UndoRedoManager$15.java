package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

/**
 * Text step. oldText is read in the constructor, so the step must be built before the sticker's
 * text changes.
 */
class UndoRedoManager$15 extends UndoManager.UndoOperation<Object> {

    public final String oldText;
    public final String newText;
    public final TextSticker textSticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$15(final StickerEditHistory stickerManager,
                              final TextSticker textSticker, final String newText) {
        mStickerManager = stickerManager;
        oldText = textSticker.text;
        this.textSticker = textSticker;
        this.newText = newText;
    }

    @Override
    public final void a() {

    }

    /**
     * The layout is rebuilt after the text changes and before the view redraws.
     */
    @Override
    public final void b() {
        textSticker.text = newText;
        textSticker.updateLayout();
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void c() {
        textSticker.text = oldText;
        textSticker.updateLayout();
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
