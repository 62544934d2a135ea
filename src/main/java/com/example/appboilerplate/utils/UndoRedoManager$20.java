package com.example.appboilerplate.utils;

import android.graphics.Typeface;
import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.TextSticker;

class UndoRedoManager$20 extends UndoManager.UndoOperation<Object> {

    public final Typeface oldType;
    public final Typeface newType;
    public final TextSticker sticker;
    public final StickerEditHistory mStickerManager;

    /**
     * The current typeface is captured before the new one is applied.
     */
    public UndoRedoManager$20(final StickerEditHistory stickerManager,
                              final TextSticker bitSticker, final Typeface newTypeFace) {
        mStickerManager = stickerManager;
        sticker = bitSticker;
        oldType = bitSticker.textPaint.getTypeface();
        newType = newTypeFace;
    }

    @Override
    public final void a() {

    }

    /**
     * Only the paint changes here; the view is redrawn afterwards.
     */
    @Override
    public final void b() {
        sticker.textPaint.setTypeface(newType);
        mStickerManager.stickerView.invalidate();
    }

    /**
     * Puts back the typeface read in the constructor.
     */
    @Override
    public final void c() {
        sticker.textPaint.setTypeface(oldType);
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
