package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

/**
 * Underline toggle. onValue is the same object as sticker. underLine is the state before the
 * toggle.
 */
class UndoRedoManager$14 extends UndoManager.UndoOperation<Object> {

    public final boolean initialBool;
    public final TextSticker sticker;
    public final TextSticker onValue;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$14(final StickerEditHistory stickerManager,
                              final TextSticker underLineSticker,
                              final boolean underLine) {
        mStickerManager = stickerManager;
        sticker = underLineSticker;
        onValue = sticker;
        initialBool = underLine;
    }

    @Override
    public final void a() {

    }

    /**
     * Sets the opposite of the captured state.
     */
    @Override
    public final void b() {
        sticker.textPaint.setUnderlineText(!initialBool);
        mStickerManager.stickerView.invalidate();
    }

    /**
     * Sets the captured state again.
     */
    @Override
    public final void c() {
        onValue.textPaint.setUnderlineText(initialBool);
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
