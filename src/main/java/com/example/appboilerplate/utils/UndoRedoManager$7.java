package com.example.appboilerplate.utils;

import android.graphics.Matrix;
import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.Sticker;
import app.wallpaper.ui.ImageFilter;

/**
 * Step holding one sticker, its initial matrix and the index it had.
 */
class UndoRedoManager$7 extends UndoManager.UndoOperation<Object> {

    public final Matrix initialMatrix;
    public final int firstIndex;
    public final ImageFilter listener;
    public final Sticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$7(final StickerEditHistory stickerManager,
                             final Sticker firstSticker,
                             final int firstIndex, final ImageFilter listener) {
        mStickerManager = stickerManager;
        sticker = firstSticker;
        this.firstIndex = firstIndex;
        this.listener = listener;
        // Same Matrix object as the sticker's initialMatrix at construction time, not a copy.
        initialMatrix = sticker.initialMatrix;
    }


    @Override
    public final void a() {

    }

    @Override
    public final void b() {
        mStickerManager.stickerView.m(sticker);
        mStickerManager.stickerView.invalidate();
    }

    /**
     * The transform is restored before setInitialMatrix reads sticker.transformMatrix.
     */
    @Override
    public final void c() {

        mStickerManager.stickerView.a(sticker);
        sticker.setTransformMatrix(initialMatrix);
        sticker.setInitialMatrix(sticker.transformMatrix);
        mStickerManager.stickerView.invalidate();
        mStickerManager.updating = true;
        // put the restored sticker back at its former layer
        if (mStickerManager.stickerView.getStickerCount() >= 1) {
            final int lastIndex = mStickerManager.stickerView.getStickerCount() - 1;
            mStickerManager.stickerView.o(firstIndex, lastIndex);
            // The sticker count is read again after o has run.
            listener.onStickersSwapped(firstIndex, mStickerManager.stickerView.getStickerCount() - 1);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
