/*
 * Holds one UndoManager.UndoOperation subclass per kind of sticker or drawing edit, each keeping
 * the values it needs to move that edit in either direction. Most also keep the shared
 * StickerEditHistory, whose stickerView they redraw or whose setters they call. Value edits such
 * as size, rotation, opacity and spacing store two values and pass one per direction, while text,
 * colour, alignment and typeface edits read their old value from the sticker inside the
 * constructor. Translation stores only a delta and reverses it by negation, so its two directions
 * must alternate. DrawingOperation instead moves bitmap snapshots between a SimpleDrawingView's
 * undo and redo lists, and no operation writes any state when parcelled.
 */
package com.example.appboilerplate.utils;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Parcel;
import android.util.Log;
import com.cardinalblue.android.piccollage.UndoManager;
import com.example.appboilerplate.customviews.SimpleDrawingView;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextSticker;

/**
 * The undo operations StickerEditHistory records, one nested class each. For every operation b()
 * applies the change again (redo) and c() takes it back (undo).
 */
public final class UndoRedoManager {

    /**
     * Only the nested types are used, so the holder class is never instantiated.
     */
    private UndoRedoManager() {
    }

    /** A layer list that follows the sticker view when two layers swap. */
    public interface LayerListener {
        /**
         * Receives the same index pair, in the same order, that the calling operation has just
         * passed to stickerView.o, so a listener can mirror each call exactly.
         */
        void onStickersSwapped(int from, int to);
    }

    // was UndoRedoManager$1
    static class SwapLayersOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Layer positions in the sticker view: b() passes them as (fromIndex, toIndex) and c() as
         * (toIndex, fromIndex), for example (2, 5) then (5, 2).
         */
        public final int fromIndex;
        public final int toIndex;
        public final LayerListener listener;
        public final StickerEditHistory mStickerManager;

        public SwapLayersOperation(final StickerEditHistory stickerManager,
                                 final int firstIndex, final int secondIndex,
                                 final LayerListener listener) {
            mStickerManager = stickerManager;
            fromIndex = firstIndex;
            toIndex = secondIndex;
            this.listener = listener;
        }

        /**
         * Nothing to do at commit time; among these operations only AddStickerOperation and
         * SizeOperation put anything in a(), and that is a log line.
         */
        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            mStickerManager.stickerView.o(fromIndex, toIndex);
            // Tells the listener only after stickerView.o has run, so the listener always follows
            // the view's new order.
            listener.onStickersSwapped(fromIndex, toIndex);
        }

        @Override
        public final void c() {
            mStickerManager.stickerView.o(toIndex, fromIndex);
            listener.onStickersSwapped(toIndex, fromIndex);
        }

        /**
         * Writes nothing into the Parcel, so none of these fields survive parcelling; the same
         * holds for every operation in this file.
         */
        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$2
    static class AddStickerOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Holds the same Matrix object the sticker had as initialMatrix at construction, not a
         * copy, unlike MatrixOperation, which copies both of its matrices.
         */
        public final Matrix originalMatrix;
        public final Sticker sticker;
        public final StickerEditHistory mStickerManager;

        public AddStickerOperation(final StickerEditHistory stickerManager,
                                 final Sticker sticker) {
            mStickerManager = stickerManager;
            this.sticker = sticker;
            originalMatrix = this.sticker.initialMatrix;
        }

        @Override
        public final void a() {
            Log.d("UndoRedoTAG", "commit");
        }

        @Override
        public final void b() {
            // Passes the identical Sticker instance on every redo, so the object removed by c() is
            // the one that comes back.
            mStickerManager.stickerView.a(sticker);

            // The matrix is set before setInitialMatrix reads transformMatrix, so the initial
            // matrix is taken from whatever state setMatrix has just produced.
            sticker.setMatrix(originalMatrix);
            sticker.setInitialMatrix(sticker.transformMatrix);

            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            // Undo passes the same instance to m and then redraws; the sticker keeps its own
            // matrix fields, which b() reapplies on the next redo.
            mStickerManager.stickerView.m(sticker);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Log.d("UndoRedoTAG", "parcel");
        }
    }

    // was UndoRedoManager$3
    /**
     * Size step that keeps both sizes (percent) and the sticker, so each direction resizes that same
     * sticker.
     */
    static class SizeOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Two sizes for the same sticker; neither direction reads the sticker's current size, so
         * each call passes a stored value rather than a change.
         */
        public final int fromIndex;
        public final int toIndex;
        public final Sticker sticker;
        public final StickerEditHistory mStickerManager;

        public SizeOperation(final int firstIndex, final int secondIndex,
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
         * Applies the size in fromIndex.
         */
        @Override
        public final void b() {
            mStickerManager.setStickerScale(fromIndex, sticker);
        }

        /**
         * Applies the size in toIndex.
         */
        @Override
        public final void c() {
            mStickerManager.setStickerScale(toIndex, sticker);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Log.d("UndoRedoTAG", "parcel");
        }
    }

    // was UndoRedoManager$4
    static class RotationOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Stored angles in whole ints; b() passes fromAngle and c() passes toAngle, the same
         * from-on-b, to-on-c order used by the size, opacity, spacing and shadow steps.
         */
        public final int fromAngle;
        public final int toAngle;
        public final Sticker sticker;
        public final StickerEditHistory mStickerManager;

        public RotationOperation(final int fromAngle, final int angle,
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

        @Override
        public final void b() {
            // Passes a stored angle rather than a delta, so calling b() twice gives the same
            // argument both times.
            mStickerManager.updateStickerRotation(fromAngle, sticker);
        }

        @Override
        public final void c() {
            mStickerManager.updateStickerRotation(toAngle, sticker);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$5
    static class ReplaceStickerOperation extends UndoManager.UndoOperation<Object> {

        /**
         * The constructor's second parameter becomes oldSticker and its third newSticker, so
         * arguments must be given as (history, old, new).
         */
        public final DrawableSticker newSticker;
        public final DrawableSticker oldSticker;
        public final StickerEditHistory mStickerManager;

        public ReplaceStickerOperation(final StickerEditHistory stickerManager,
                                 final DrawableSticker sticker, final DrawableSticker sticker2) {
            mStickerManager = stickerManager;
            oldSticker = sticker;
            newSticker = sticker2;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            // Redo hands the pair to n as (old, new) and undo as (new, old); both are
            // DrawableStickers, so text stickers cannot be swapped this way.
            mStickerManager.stickerView.n(oldSticker, newSticker);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            mStickerManager.stickerView.n(newSticker, oldSticker);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$6
    static class TranslateOperation extends UndoManager.UndoOperation<Object> {

        /**
         * A relative move in whole pixels; fractional parts of a drag cannot be stored in these
         * int fields.
         */
        public final int mMovedByX;
        public final int mMovedByY;
        public final Sticker sticker;
        public final StickerEditHistory mStickerManager;

        public TranslateOperation(final int x,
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
            // Adds the delta to the sticker's current transform, so the result depends on the
            // matrix's state: with a move of (30, -12), b() shifts right 30 and up 12 from
            // wherever the sticker is, and two b() calls in a row would move it twice.
            sticker.transformMatrix.postTranslate(mMovedByX, mMovedByY);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            // Subtracts the same delta, exactly reversing one b() on an otherwise unchanged
            // matrix.
            sticker.transformMatrix.postTranslate(-mMovedByX, -mMovedByY);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$7
    static class RemoveStickerOperation extends UndoManager.UndoOperation<Object> {

        /**
         * The sticker's initialMatrix object as it was at construction, held by reference, plus
         * the layer it sat on before removal.
         */
        public final Matrix initialMatrix;
        public final int firstIndex;
        public final LayerListener listener;
        public final Sticker sticker;
        public final StickerEditHistory mStickerManager;

        public RemoveStickerOperation(final StickerEditHistory stickerManager,
                                 final Sticker firstSticker,
                                 final int firstIndex, final LayerListener listener) {
            mStickerManager = stickerManager;
            sticker = firstSticker;
            this.firstIndex = firstIndex;
            this.listener = listener;
            initialMatrix = sticker.initialMatrix;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            // Redo removes the sticker again; its layer position is not stored anew, so the index
            // captured at construction is reused on every undo.
            mStickerManager.stickerView.m(sticker);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {

            // Re-adds the same instance first, then restores its matrix in the same order
            // AddStickerOperation uses, before any layer movement.
            mStickerManager.stickerView.a(sticker);
            sticker.setMatrix(initialMatrix);
            sticker.setInitialMatrix(sticker.transformMatrix);
            mStickerManager.stickerView.invalidate();
            // put the restored sticker back at its former layer
            if (mStickerManager.stickerView.getStickerCount() >= 1) {
                final int lastIndex = mStickerManager.stickerView.getStickerCount() - 1;
                // With five stickers after re-adding and firstIndex 1, this calls o(1, 4), and the
                // listener below also gets (1, 4).
                mStickerManager.stickerView.o(firstIndex, lastIndex);
                listener.onStickersSwapped(firstIndex, mStickerManager.stickerView.getStickerCount() - 1);
            }
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$8
    static class FlipOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Keeps no before or after state; the operation relies on the identical call in both
         * directions.
         */
        public final Sticker sticker;
        public final StickerEditHistory mStickerManager;

        public FlipOperation(final StickerEditHistory stickerManager,
                                 final Sticker sticker) {
            mStickerManager = stickerManager;
            this.sticker = sticker;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            final int level = 1;

            // Redo and undo both call k with level 1 and the same sticker, so the two directions
            // make exactly the same call.
            mStickerManager.stickerView.k(level, sticker);
        }

        @Override
        public final void c() {
            final int level = 1;
            mStickerManager.stickerView.k(level, sticker);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$9
    static class MatrixOperation extends UndoManager.UndoOperation<Object> {

        public final Matrix originalMatrix;
        public final Matrix recentMatrix;
        public final Sticker sticker;
        public final StickerEditHistory mStickerManager;

        public MatrixOperation(final StickerEditHistory stickerManager,
                                 final Sticker sticker,
                                 final Matrix originalMatrix, final Matrix recentMatrix) {
            mStickerManager = stickerManager;
            this.sticker = sticker;
            // Copies both matrices so that later changes to the caller's Matrix objects cannot
            // alter what undo and redo restore.
            this.originalMatrix = new Matrix(originalMatrix);
            this.recentMatrix = new Matrix(recentMatrix);

        }

        @Override
        public final void a() {
        }

        @Override
        public final void b() {
            // Sets both the current and the initial matrix to the recorded later state, so a later
            // edit that starts from the initial matrix starts from this one.
            sticker.setMatrix(recentMatrix);
            sticker.setInitialMatrix(recentMatrix);

            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            // Undo mirrors redo with the earlier matrix, again setting both fields to the same
            // value.
            sticker.setMatrix(originalMatrix);
            sticker.setInitialMatrix(originalMatrix);

            mStickerManager.stickerView.invalidate();

        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }
    }

    // was UndoRedoManager$10
    static class OpacityOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Two stored opacity values; b() passes fromProgress and c() passes toProgress to
         * setStickerOpacity.
         */
        public final int fromProgress;
        public final int toProgress;
        public final Sticker sticker;
        public final StickerEditHistory mStickerManager;

        public OpacityOperation(final int fromProgress,
                                  final int toProgress,
                                  final StickerEditHistory stickerManager,
                                  final Sticker opacitySticker) {
            mStickerManager = stickerManager;
            sticker = opacitySticker;
            this.fromProgress = fromProgress;
            this.toProgress = toProgress;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            // Passes a stored value rather than a delta, so repeating either direction gives the
            // same argument.
            mStickerManager.setStickerOpacity(fromProgress, sticker);
        }

        @Override
        public final void c() {
            mStickerManager.setStickerOpacity(toProgress, sticker);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$11
    static class LetterSpacingOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Letter-spacing values for a TextSticker only, applied through setTextLetterSpacing in
         * the same from-on-b, to-on-c order.
         */
        public final int fromProgress;
        public final int toProgress;
        public final TextSticker sticker;
        public final StickerEditHistory mStickerManager;

        public LetterSpacingOperation(final StickerEditHistory stickerManager,
                                  final TextSticker letterSticker,
                                  final int fromProgress,
                                  final int toProgress) {
            mStickerManager = stickerManager;
            sticker = letterSticker;
            this.fromProgress = fromProgress;
            this.toProgress = toProgress;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            mStickerManager.setTextLetterSpacing(fromProgress, sticker);
        }

        @Override
        public final void c() {
            mStickerManager.setTextLetterSpacing(toProgress, sticker);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$12
    static class LineSpacingOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Line-spacing values used directly as spacingAdd, with the multiplier forced to 1.0 in
         * both directions.
         */
        public final int fromProgress;
        public final int toProgress;
        public final TextSticker sticker;
        public final StickerEditHistory mStickerManager;

        public LineSpacingOperation(final StickerEditHistory stickerManager,
                                  final TextSticker lineSpaceSticker,
                                  final int fromProgress,
                                  final int toProgress) {
            mStickerManager = stickerManager;
            sticker = lineSpaceSticker;
            this.fromProgress = fromProgress;
            this.toProgress = toProgress;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            // Resets the multiplier so only the additive spacing differs between the two states;
            // any other multiplier the sticker had is lost after undo or redo.
            sticker.spacingMultiplier = 1.0F;
            // The int widens to spacingAdd, so a value of 12 gives an added spacing of 12 with
            // multiplier 1.
            sticker.spacingAdd = fromProgress;
            // The text layout is rebuilt after both fields change, so the redraw below uses the
            // new spacing.
            sticker.updateTextLayout();
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            sticker.spacingMultiplier = 1.0F;
            sticker.spacingAdd = toProgress;
            sticker.updateTextLayout();
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$13
    static class AlignmentOperation extends UndoManager.UndoOperation<Object> {

        public final android.text.Layout.Alignment oldAlign;
        public final android.text.Layout.Alignment newAlign;
        public final TextSticker sticker;
        public final StickerEditHistory mStickerManager;

        public AlignmentOperation(final StickerEditHistory stickerManager,
                                  final TextSticker align,
                                  final android.text.Layout.Alignment newAlign) {
            mStickerManager = stickerManager;
            sticker = align;
            this.newAlign = newAlign;
            // Reads the old alignment from the sticker when the operation is built, so it must be
            // created before the sticker's alignment changes, or old and new would be equal.
            oldAlign = sticker.alignment;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            sticker.alignment = newAlign;
            // Rebuilds the layout after the alignment change so the invalidate that follows draws
            // the new line positions.
            sticker.updateTextLayout();
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            sticker.alignment = oldAlign;
            sticker.updateTextLayout();
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$14
    static class UnderlineOperation extends UndoManager.UndoOperation<Object> {

        /**
         * The underline state the caller passes in, taken as the state before the change: b() sets
         * the opposite and c() sets this value back.
         */
        public final boolean initialBool;
        public final TextSticker sticker;
        public final TextSticker onValue;
        public final StickerEditHistory mStickerManager;

        public UnderlineOperation(final StickerEditHistory stickerManager,
                                  final TextSticker underLineSticker,
                                  final boolean underLine) {
            mStickerManager = stickerManager;
            sticker = underLineSticker;
            // onValue is the same TextSticker reference as sticker, so b() and c() act on one
            // paint.
            onValue = sticker;
            initialBool = underLine;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            // Passing false here means redo turns the underline on and undo turns it off again.
            sticker.textPaint.setUnderlineText(!initialBool);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            onValue.textPaint.setUnderlineText(initialBool);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$15
    static class TextOperation extends UndoManager.UndoOperation<Object> {

        public final String oldText;
        public final String newText;
        public final TextSticker textSticker;
        public final StickerEditHistory mStickerManager;

        public TextOperation(final StickerEditHistory stickerManager,
                                  final TextSticker textSticker, final String newText) {
            mStickerManager = stickerManager;
            // Captures the sticker's current text at construction, so the operation has to be
            // built before the text is replaced.
            oldText = textSticker.text;
            this.textSticker = textSticker;
            this.newText = newText;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            textSticker.text = newText;
            // The layout is rebuilt from the new text before the redraw, as in the alignment and
            // spacing steps.
            textSticker.updateTextLayout();
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            textSticker.text = oldText;
            textSticker.updateTextLayout();
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$16
    static class TextAndColorOperation extends UndoManager.UndoOperation<Object> {

        public final Integer oldColor;
        public final String oldText;
        public final String mNewText;
        public final Integer newColor;
        public final TextSticker textSticker;
        public final StickerEditHistory mStickerManager;

        public TextAndColorOperation(final StickerEditHistory stickerManager,
                                  final TextSticker textSticker, final Integer newColor, final String newText) {
            mStickerManager = stickerManager;
            mNewText = newText;
            this.textSticker = textSticker;
            // Colour and text are both read from the sticker at construction; the int colour is
            // boxed into the Integer field.
            oldColor = textSticker.textPaint.getColor();
            oldText = textSticker.text.toString();
            this.newColor = newColor;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            // Both directions go through applyTextColorAndText with a colour and text pair, so
            // colour and text always change together.
            mStickerManager.applyTextColorAndText(textSticker, newColor, mNewText);
        }

        @Override
        public final void c() {
            mStickerManager.applyTextColorAndText(textSticker, oldColor, oldText);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$17
    static class ShadowOperation extends UndoManager.UndoOperation<Object> {

        public final int fromProgress;
        public final int toProgress;
        public final TextSticker mSticker;
        public final StickerEditHistory mStickerManager;

        public ShadowOperation(final StickerEditHistory stickerManager,
                                  final TextSticker shadowSticker,
                                  final int fromProgress, final int toProgress) {
            // Shadow values stored as given; b() passes fromProgress and c() passes toProgress to
            // setTextShadow.
            mStickerManager = stickerManager;
            mSticker = shadowSticker;
            this.fromProgress = fromProgress;
            this.toProgress = toProgress;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            mStickerManager.setTextShadow(fromProgress, mSticker);
        }

        @Override
        public final void c() {
            mStickerManager.setTextShadow(toProgress, mSticker);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$18
    static class TextColorOperation extends UndoManager.UndoOperation<Object> {

        public final int oldColor;
        public final int newColor;
        public final TextSticker textSticker;
        public final StickerEditHistory mStickerManager;

        public TextColorOperation(final StickerEditHistory stickerManager,
                                  final TextSticker textSticker, final Integer newColor) {
            mStickerManager = stickerManager;
            this.textSticker = textSticker;
            oldColor = textSticker.textPaint.getColor();
            // The Integer argument is unboxed here, so a null newColor throws a
            // NullPointerException while the operation is being built.
            this.newColor = newColor;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            textSticker.textPaint.setColor(newColor);
            // After setting the paint colour, the sticker is passed as both arguments to n, the
            // call ReplaceStickerOperation makes with two different stickers, and then the view is
            // redrawn.
            mStickerManager.stickerView.n(textSticker, textSticker);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            textSticker.textPaint.setColor(oldColor);
            mStickerManager.stickerView.n(textSticker, textSticker);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }

    // was UndoRedoManager$19
    static class DrawingOperation extends UndoManager.UndoOperation<Object> {

        /**
         * Works on the drawing view's own undoStack, redoStack, bitmap and canvas; it keeps no
         * StickerEditHistory.
         */
        public final SimpleDrawingView mDrawingView;

        public DrawingOperation(final SimpleDrawingView drawingView) {
            mDrawingView = drawingView;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            // With nothing to redo, the call returns without changing anything.
            if (mDrawingView.redoStack.isEmpty())
                return;

            // Moves the top redo snapshot back onto the undo list, so the undo list's top is
            // always the state being shown.
            mDrawingView.undoStack.add(mDrawingView.redoStack.remove(mDrawingView.redoStack.size() - 1));

            // Shows a copy of the snapshot, keeping the current config and mutability, so later
            // strokes on bitmap cannot alter the stored snapshot.
            mDrawingView.bitmap = mDrawingView.undoStack.get(mDrawingView.undoStack.size() - 1).copy(mDrawingView.bitmap.getConfig(),
                    mDrawingView.bitmap.isMutable());
            // The old canvas draws into the replaced bitmap, so a new Canvas is made over the new
            // one before redrawing.
            mDrawingView.canvas = new Canvas(mDrawingView.bitmap);
            mDrawingView.invalidate();
        }

        @Override
        public final void c() {

            // Boolean.TRUE.equals treats a null touchDown as false, which takes the else branch.
            if (Boolean.TRUE.equals(mDrawingView.touchDown)) {

                // keep the last drawn state so it can be restored by redo
                mDrawingView.undoStack.add(mDrawingView.bitmap.copy(mDrawingView.bitmap.getConfig(), mDrawingView.bitmap.isMutable()));
                // Clearing the flag stops a second undo from storing the same state again.
                mDrawingView.touchDown = false;

                // Starting from [blank, s1] with touchDown set and s2 drawn, the push above gives
                // [blank, s1, s2]; s2 then moves to the redo list and a copy of s1 is shown, and a
                // later redo brings back s2.
                if (mDrawingView.undoStack.size() > 1) {

                    // The top snapshot goes to the redo list and is not dropped, so b() can
                    // restore it.
                    mDrawingView.redoStack.add(mDrawingView.undoStack.remove(mDrawingView.undoStack.size()
                            - 1));

                    mDrawingView.bitmap = mDrawingView.undoStack.get(
                            mDrawingView.undoStack.size() - 1).copy(
                            mDrawingView.bitmap.getConfig(),
                            mDrawingView.bitmap.isMutable());
                    mDrawingView.canvas = new Canvas(mDrawingView.bitmap);
                    mDrawingView.invalidate();
                    // When only the bottom snapshot is left, lastTouchDown is set; because nothing
                    // is popped when the size is 1, that bottom snapshot always stays.
                    if (mDrawingView.undoStack.size() == 1) {
                        mDrawingView.lastTouchDown = true;
                    }
                }

            } else {

                // Without a pending stroke, undo only steps back one stored snapshot, and it does
                // nothing when a single snapshot remains.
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

    // was UndoRedoManager$20
    static class TypefaceOperation extends UndoManager.UndoOperation<Object> {

        public final Typeface oldType;
        public final Typeface newType;
        public final TextSticker sticker;
        public final StickerEditHistory mStickerManager;

        public TypefaceOperation(final StickerEditHistory stickerManager,
                                  final TextSticker bitSticker, final Typeface newTypeFace) {
            mStickerManager = stickerManager;
            sticker = bitSticker;
            // Reads the old typeface from the sticker's paint at construction, so the operation
            // must be built before the new typeface is set.
            oldType = bitSticker.textPaint.getTypeface();
            newType = newTypeFace;
        }

        @Override
        public final void a() {

        }

        @Override
        public final void b() {
            // Only the paint's typeface changes and the view is redrawn; unlike the text, spacing
            // and alignment steps, updateTextLayout is not called here.
            sticker.textPaint.setTypeface(newType);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void c() {
            sticker.textPaint.setTypeface(oldType);
            mStickerManager.stickerView.invalidate();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {

        }

    }
}
