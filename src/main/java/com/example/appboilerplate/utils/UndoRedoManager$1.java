package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import app.wallpaper.ui.ImageFilter;

/**
 * Step that exchanges two sticker positions. Both indices are kept, so the exchange can be run in
 * either direction.
 */
class UndoRedoManager$1 extends UndoManager.UndoOperation<Object> {

    public final int fromIndex;
    public final int toIndex;
    public final ImageFilter listener;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$1(final StickerEditHistory stickerManager,
                             final int firstIndex, final int secondIndex,
                             final ImageFilter listener) {
        mStickerManager = stickerManager;
        fromIndex = firstIndex;
        toIndex = secondIndex;
        this.listener = listener;
    }

    @Override
    public final void a() {

    }

    /**
     * Calls o with fromIndex first and tells the listener in that same order.
     */
    @Override
    public final void b() {
        mStickerManager.stickerView.o(fromIndex, toIndex);
        listener.onStickersSwapped(fromIndex, toIndex);
    }

    /**
     * Passes the same indices as b in reverse order, to both o and the listener.
     */
    @Override
    public final void c() {
        mStickerManager.stickerView.o(toIndex, fromIndex);
        listener.onStickersSwapped(toIndex, fromIndex);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
