package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.Sticker;

/**
 * Relative move. Each method shifts the current matrix, so b and c must alternate to return to the
 * start.
 */
class UndoRedoManager$6 extends UndoManager.UndoOperation<Object> {

    public final int mMovedByX;
    public final int mMovedByY;
    public final Sticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$6(final int x,
                             final int y,
                             final StickerEditHistory stickerManager,
                             final Sticker stickerToTranslate) {

        mMovedByX = x;
        mMovedByY = y;
        mStickerManager = stickerManager;
        sticker = stickerToTranslate;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {
        sticker.transformMatrix.postTranslate(mMovedByX, mMovedByY);
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void c() {
        // For a move of (30, -10), this shifts by (-30, 10).
        sticker.transformMatrix.postTranslate(-mMovedByX, -mMovedByY);
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
