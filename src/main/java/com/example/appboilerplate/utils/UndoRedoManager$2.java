package com.example.appboilerplate.utils;

import android.graphics.Matrix;
import android.os.Parcel;
import android.util.Log;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.Sticker;

class UndoRedoManager$2 extends UndoManager.UndoOperation<Object> {

    public final Matrix originalMatrix;
    public final Sticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$2(final StickerEditHistory stickerManager,
                             final Sticker sticker) {
        mStickerManager = stickerManager;
        this.sticker = sticker;
        // Same Matrix object as the sticker's initialMatrix at construction time, not a copy.
        originalMatrix = this.sticker.initialMatrix;
    }

    /**
     * Only logs; this step keeps no other commit state.
     */
    @Override
    public final void a() {
        Log.d("UndoRedoTAG", "commit");
    }

    /**
     * The transform is restored first, because setInitialMatrix then reads
     * sticker.transformMatrix.
     */
    @Override
    public final void b() {
        mStickerManager.stickerView.a(sticker);

        sticker.setTransformMatrix(originalMatrix);
        sticker.setInitialMatrix(sticker.transformMatrix);

        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void c() {
        mStickerManager.stickerView.m(sticker);
        mStickerManager.stickerView.invalidate();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Log.d("UndoRedoTAG", "parcel");
    }
}
