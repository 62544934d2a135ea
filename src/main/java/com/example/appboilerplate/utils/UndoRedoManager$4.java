package com.example.appboilerplate.utils;

import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;

import sticker.Sticker;

/**
 * Rotation step that stores both end angles rather than a difference.
 */
class UndoRedoManager$4 extends UndoManager.UndoOperation<Object> {

    public final int fromAngle;
    public final int toAngle;
    public final Sticker sticker;
    public final StickerEditHistory mStickerManager;

    public UndoRedoManager$4(final int fromAngle, final int angle,
                             final StickerEditHistory stickerManager,
                             final Sticker opacitySticker) {
        mStickerManager = stickerManager;
        sticker = opacitySticker;
        this.fromAngle = fromAngle;
        toAngle = angle;
    }

    @Override
    public final void a() {

    }

    /**
     * Applies fromAngle.
     */
    @Override
    public final void b() {
        mStickerManager.setStickerRotation(fromAngle, sticker);
    }

    /**
     * Applies toAngle.
     */
    @Override
    public final void c() {
        mStickerManager.setStickerRotation(toAngle, sticker);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
