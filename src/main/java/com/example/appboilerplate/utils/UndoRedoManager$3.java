package com.example.appboilerplate.utils;

import android.os.Parcel;
import android.util.Log;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.Sticker;

/**
 * Layer-move step that keeps both indices and the sticker, so each direction moves that same
 * sticker.
 */
class UndoRedoManager$3 extends UndoManager.UndoOperation<Object> {

    public final int fromIndex;
    public final int toIndex;
    public final Sticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$3(final int firstIndex, final int secondIndex,
                             final StickerEditHistory stickerManager,
                             final Sticker lastOperatedSticker) {
        mStickerManager = stickerManager;
        fromIndex = firstIndex;
        toIndex = secondIndex;
        sticker = lastOperatedSticker;
    }

    @Override
    public final void a() {
        Log.d("UndoRedoTAG", "commit");
    }

    /**
     * Moves the sticker to fromIndex.
     */
    @Override
    public final void b() {
        mStickerManager.moveStickerToIndex(fromIndex, sticker);
    }

    /**
     * Moves the sticker to toIndex.
     */
    @Override
    public final void c() {
        mStickerManager.moveStickerToIndex(toIndex, sticker);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Log.d("UndoRedoTAG", "parcel");
    }
}
