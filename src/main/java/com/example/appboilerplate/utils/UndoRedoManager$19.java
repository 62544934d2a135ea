package com.example.appboilerplate.utils;

import android.graphics.Canvas;
import android.os.Parcel;

import com.cardinalblue.android.piccollage.UndoManager;
import com.example.appboilerplate.customviews.SimpleDrawingView;

/**
 * Step over the drawing view's two bitmap stacks. The bottom entry of undoStack is never removed
 * here, so it acts as the base image.
 */
class UndoRedoManager$19 extends UndoManager.UndoOperation<Object> {

    public final SimpleDrawingView mDrawingView;

    public UndoRedoManager$19(final SimpleDrawingView drawingView) {
        mDrawingView = drawingView;
    }

    @Override
    public final void a() {

    }

    /**
     * Does nothing when redoStack is empty.
     */
    @Override
    public final void b() {
        if (mDrawingView.redoStack.isEmpty())
            return;

        mDrawingView.undoStack.add(mDrawingView.redoStack.remove(mDrawingView.redoStack.size() - 1));

        // A copy, so later strokes on the new canvas do not alter the snapshot kept in undoStack.
        mDrawingView.bitmap = mDrawingView.undoStack.get(mDrawingView.undoStack.size() - 1).copy(mDrawingView.bitmap.getConfig(),
                mDrawingView.bitmap.isMutable());
        mDrawingView.canvas = new Canvas(mDrawingView.bitmap);
        mDrawingView.invalidate();
    }

    @Override
    public final void c() {

        // Boolean.TRUE.equals treats a null touchDown as false.
        if (Boolean.TRUE.equals(mDrawingView.touchDown)) {

            // keep the last drawn state so it can be restored by redo
            mDrawingView.undoStack.add(mDrawingView.bitmap.copy(mDrawingView.bitmap.getConfig(), mDrawingView.bitmap.isMutable()));
            mDrawingView.touchDown = false;

            // Pops only while more than one entry remains. For example, [base, s1, s2] becomes
            // [base, s1], s2 moves to redoStack and a copy of s1 becomes the bitmap.
            if (mDrawingView.undoStack.size() > 1) {

                mDrawingView.redoStack.add(mDrawingView.undoStack.remove(mDrawingView.undoStack.size()
                        - 1));

                mDrawingView.bitmap = mDrawingView.undoStack.get(
                        mDrawingView.undoStack.size() - 1).copy(
                        mDrawingView.bitmap.getConfig(),
                        mDrawingView.bitmap.isMutable());
                mDrawingView.canvas = new Canvas(mDrawingView.bitmap);
                mDrawingView.invalidate();
                // lastTouchDown is set once only the base entry is left.
                if (mDrawingView.undoStack.size() == 1) {
                    mDrawingView.lastTouchDown = true;
                }
            }


        } else {

            if (mDrawingView.undoStack.size() > 1) {
                mDrawingView.redoStack.add(mDrawingView.undoStack.remove(mDrawingView.undoStack.size()
                        - 1));

                mDrawingView.bitmap = mDrawingView.undoStack.get(
                        mDrawingView.undoStack.size() - 1).copy(
                        mDrawingView.bitmap.getConfig(),
                        mDrawingView.bitmap.isMutable());
                mDrawingView.canvas = new Canvas(mDrawingView.bitmap);
                mDrawingView.invalidate();
                if (mDrawingView.undoStack.size() == 1) {
                    mDrawingView.lastTouchDown = true;
                }
            }

        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

    }

}
