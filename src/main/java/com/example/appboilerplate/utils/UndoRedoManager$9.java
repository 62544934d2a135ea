package com.example.appboilerplate.utils;

import android.graphics.Matrix;
import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.Sticker;

class UndoRedoManager$9 extends UndoManager.UndoOperation<Object> {

    public final Matrix originalMatrix;
    public final Matrix recentMatrix;
    public final Sticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$9(final StickerEditHistory stickerManager,
                             final Sticker sticker,
                             final Matrix originalMatrix, final Matrix recentMatrix) {
        mStickerManager = stickerManager;
        this.sticker = sticker;
        // Both matrices are copied, so later changes to the caller's matrices do not change the
        // stored states.
        this.originalMatrix = new Matrix(originalMatrix);
        this.recentMatrix = new Matrix(recentMatrix);

    }

    @Override
    public final void a() {
    }

    /**
     * Sets both the transform and the initial matrix to recentMatrix.
     */
    @Override
    public final void b() {
        sticker.setTransformMatrix(recentMatrix);
        sticker.setInitialMatrix(recentMatrix);

        mStickerManager.stickerView.invalidate();
    }

    /**
     * Sets both the transform and the initial matrix to originalMatrix.
     */
    @Override
    public final void c() {
        sticker.setTransformMatrix(originalMatrix);
        sticker.setInitialMatrix(originalMatrix);

        mStickerManager.stickerView.invalidate();

    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }
}
