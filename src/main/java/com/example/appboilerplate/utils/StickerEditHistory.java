/*
 * Records sticker-editor changes as undoable operations in an UndoHistory and runs undo and redo
 * over its two stacks. Each recording method wraps one UndoRedoManager operation in a
 * beginUpdate/endUpdate pair. Some also apply the change and redraw stickerView, while others only
 * record it and leave applying to the caller. undo pops the newest entry, reverts its operations
 * last to first and pushes it on redoStack, and redo moves it back, replaying the operations in
 * order. The setters that record nothing change a sticker directly.
 */
package com.example.appboilerplate.utils;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Layout;

import com.cardinalblue.android.piccollage.UndoManager;
import com.example.appboilerplate.customviews.SimpleDrawingView;
import com.xiaopo.flying.sticker.StickerView;
import undo.UndoEntry;
import undo.UndoHistory;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextSticker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class StickerEditHistory {
    /**
     * Uses at most three decimals and Locale.ROOT symbols, so the separator is always '.' and
     * Float.parseFloat in setStickerScale can read the result.
     */
    public DecimalFormat decimalFormat;
    public UndoHistory history;
    public StickerView stickerView;
    public boolean updating;

    /**
     * Sets history and stickerView, which the recording and applying methods rely on.
     */
    public StickerEditHistory(StickerView stickerView) {
        updating = false;
        decimalFormat = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
        history = new UndoHistory();
        this.stickerView = stickerView;
    }

    /**
     * Records a RotationOperation with the two amounts and the sticker, and applies nothing here.
     */
    public final void setStickerTint(Sticker sticker, int oldAmount, int newAmount) {
        Objects.toString(sticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.RotationOperation(oldAmount, newAmount, this, sticker));
        undoHistory.endUpdate();
    }

    /**
     * Records an OpacityOperation with the two values, and applies nothing here.
     */
    public final void setStickerPosition(Sticker sticker, int oldPosition, int newPosition) {
        Objects.toString(sticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.OpacityOperation(oldPosition, newPosition, this, sticker));
        undoHistory.endUpdate();
    }

    /**
     * Records the matrix before and after a transform, without changing the sticker's matrix.
     */
    public final void setStickerMatrix(Sticker sticker, Matrix oldMatrix, Matrix newMatrix) {
        Objects.toString(sticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.MatrixOperation(this, sticker, oldMatrix, newMatrix));
        undoHistory.endUpdate();
    }

    /**
     * Records a RemoveStickerOperation with the given index and layer listener, and removes
     * nothing here.
     */
    public final void setStickerFilter(Sticker sticker, int oldFilterId, UndoRedoManager.LayerListener oldFilter) {
        Objects.toString(sticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.RemoveStickerOperation(this, sticker, oldFilterId, oldFilter));
        undoHistory.endUpdate();
    }

    /**
     * Records a SizeOperation with the two amounts, and applies nothing here.
     */
    public final void setStickerFlip(Sticker sticker, int oldAmount, int newAmount) {
        Objects.toString(sticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.SizeOperation(oldAmount, newAmount, this, sticker));
        undoHistory.endUpdate();
    }

    /**
     * Records an AddStickerOperation only, without touching the view.
     */
    public final void addSticker(Sticker sticker) {
        Objects.toString(sticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.AddStickerOperation(this, sticker));
        undoHistory.endUpdate();
    }

    /**
     * Records a FlipOperation for the sticker, without touching the view.
     */
    public final void removeSticker(Sticker sticker) {
        Objects.toString(sticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.FlipOperation(this, sticker));
        undoHistory.endUpdate();
    }

    public final boolean canRedo() {
        return !history.redoStack.isEmpty();
    }

    public final boolean canUndo() {
        return !history.undoStack.isEmpty();
    }

    // Re-applies the most recently undone entry, operations in recorded order.
    public final void redo() {
        UndoHistory undoHistory = history;
        // redo throws while history.working is set, as it is during an update.
        if (undoHistory.working != null) {
            throw new IllegalStateException("Can't be called during an update");
        }
        // remaining = 1 limits the loop to one entry. index starts at -1 and becomes the top of
        // redoStack, which is -1 again when the stack is empty, so the loop ends with nothing
        // done.
        int remaining = 1;
        // inUndo is true while operations replay and is cleared after the loop, including when the
        // stack was empty.
        undoHistory.inUndo = true;
        int index = -1;
        while (true) {
            int operationIndex = 0;
            if (remaining <= 0) {
                break;
            }
            ArrayList redoStack = undoHistory.redoStack;
            int size = redoStack.size();
            if (index == -1) {
                index = size - 1;
            }
            if (index >= size) {
                index = -1;
            }
            if (index < 0) {
                break;
            }
            UndoEntry entry = (UndoEntry) redoStack.remove(index);
            ArrayList operations = entry.operations;
            int operationCount = operations.size();
            // Operations replay in the order they were recorded, and then the entry goes back on
            // undoStack so it can be undone again.
            for (; operationIndex < operationCount; operationIndex++) {
                ((UndoManager.UndoOperation) operations.get(operationIndex)).redo();
            }
            undoHistory.undoStack.add(entry);
            remaining--;
        }
        undoHistory.inUndo = false;
    }

    /**
     * Records a TextOperation that carries the passed text, then applies that same text. The
     * layout is rebuilt so its measurements follow the new text, and the view is redrawn.
     */
    public final void setTextContent(TextSticker textSticker, String oldText) {
        Objects.toString(textSticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.TextOperation(this, textSticker, oldText));
        undoHistory.endUpdate();

        textSticker.text = oldText;
        textSticker.updateTextLayout();
        stickerView.invalidate();
    }

    public final void setTextColor(Integer oldColor, TextSticker textSticker) {
        Objects.toString(textSticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.TextColorOperation(this, textSticker, oldColor));
        undoHistory.endUpdate();

        textSticker.textPaint.setColor(oldColor);
        StickerView stickerView = this.stickerView;
        stickerView.n(textSticker, textSticker);
        stickerView.invalidate();
    }

    /**
     * Records the passed flag and applies its negation, so false turns underline on and true turns
     * it off.
     */
    public final void setTextUnderline(TextSticker textSticker, boolean oldUnderline) {
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.UnderlineOperation(this, textSticker, oldUnderline));
        undoHistory.endUpdate();

        textSticker.textPaint.setUnderlineText(!oldUnderline);
        stickerView.invalidate();
    }

    /**
     * Records and applies the passed alignment. The layout is rebuilt because alignment moves the
     * lines.
     */
    public final void setTextAlignment(TextSticker textSticker, Layout.Alignment oldAlignment) {
        Objects.toString(textSticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.AlignmentOperation(this, textSticker, oldAlignment));
        undoHistory.endUpdate();

        textSticker.alignment = oldAlignment;
        textSticker.updateTextLayout();
        stickerView.invalidate();
    }

    public final void setTextTypeface(TextSticker textSticker, Typeface oldTypeface) {
        Objects.toString(textSticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.TypefaceOperation(this, textSticker, oldTypeface));
        undoHistory.endUpdate();

        textSticker.textPaint.setTypeface(oldTypeface);
        stickerView.invalidate();
    }

    /**
     * Records a SwapLayersOperation with the filter ids and the listener, and applies no filter
     * here.
     */
    public final void applyBackgroundFilter(int filterId, int oldFilterId, UndoRedoManager.LayerListener oldFilter) {
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.SwapLayersOperation(this, filterId, oldFilterId, oldFilter));
        undoHistory.endUpdate();
    }

    /**
     * Records both values as one TextAndColorOperation, then applies them through
     * applyTextColorAndText.
     */
    public final void setTextAndColorWithUndo(TextSticker textSticker, Integer oldColor, String oldText) {
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.TextAndColorOperation(this, textSticker, oldColor, oldText));
        undoHistory.endUpdate();
        applyTextColorAndText(textSticker, oldColor, oldText);
    }

    // Reverts the most recent entry, operations in reverse order.
    public final void undo() {
        UndoHistory undoHistory = history;
        // Like redo, undo throws while history.working is set.
        if (undoHistory.working != null) {
            throw new IllegalStateException("Can't be called during an update");
        }
        undoHistory.inUndo = true;
        ArrayList undoStack = undoHistory.undoStack;
        if (undoStack.size() > 0) {
            int size = undoStack.size();
            int topIndex = size - 1;
            if (topIndex >= size) {
                topIndex = -1;
            }
            if (topIndex >= 0) {
                UndoEntry topEntry = (UndoEntry) undoStack.get(topIndex);
            }
        }
        int index = -1;
        // One pass takes the top entry, or breaks at once when undoStack is empty. Its operations
        // are undone last to first, so later changes revert before the ones they built on.
        for (int remaining = 1; remaining > 0; remaining--) {
            int size = undoStack.size();
            if (index == -1) {
                index = size - 1;
            }
            if (index >= size) {
                index = -1;
            }
            if (index < 0) {
                break;
            }
            UndoEntry entry = (UndoEntry) undoStack.remove(index);
            ArrayList operations = entry.operations;
            for (int operationIndex = operations.size() - 1; operationIndex >= 0; operationIndex--) {
                ((UndoManager.UndoOperation) operations.get(operationIndex)).undo();
            }
            undoHistory.redoStack.add(entry);
        }
        undoHistory.inUndo = false;
    }

    /**
     * Text is always applied, and color only when non-null, so a null keeps the paint's current
     * color. The view is redrawn either way, and nothing is recorded.
     */
    public final void applyTextColorAndText(TextSticker textSticker, Integer oldColor, String oldText) {
        textSticker.text = oldText;
        textSticker.updateTextLayout();
        StickerView stickerView = this.stickerView;

        if (oldColor != null) {
            textSticker.textPaint.setColor(oldColor);
            stickerView.n(textSticker, textSticker);
        }

        stickerView.invalidate();
    }

    /**
     * Converts a 0 to 100 percent into a 0 to 255 alpha with integer division. For example, 50
     * gives 12750 / 100 = 127 and 100 gives 255. Nothing is recorded.
     */
    public final void setStickerOpacity(int oldAlpha, Sticker sticker) {
        sticker.withAlpha(oldAlpha * 255 / 100);
        stickerView.invalidate();
    }

    public final void updateStickerRotation(int oldRotation, Sticker sticker) {
        // Rotates the sticker to an absolute angle without recording it, and keeps the raw degrees
        // in sticker.gravity.
        sticker.gravity = oldRotation;
        Matrix matrix = sticker.tempMatrix;
        // The angle is normalized by building a pure rotation matrix and reading it back. Entry 1
        // holds -sin and entry 0 holds cos, so the negated atan2 lies between -180 and 180.
        // Example: 270 reads back as -90.
        matrix.setRotate(oldRotation);
        float[] fArr = sticker.matrixValues;
        matrix.getValues(fArr);
        double sinValue = fArr[1];
        matrix.getValues(fArr);
        float degrees = (float) Math.toDegrees(-Math.atan2(sinValue, fArr[0]));
        Matrix matrix2 = sticker.transformMatrix;
        // The transform is pre-rotated about the sticker's center by the difference from the
        // stored rotation; for example, stored 30 and target 90 rotate by 60. Storing the new
        // angle keeps the next difference correct.
        float f = -(sticker.rotation - degrees);
        PointF pointF = new PointF();
        sticker.getCenter(pointF);
        float f2 = pointF.x;
        PointF pointF2 = new PointF();
        sticker.getCenter(pointF2);
        matrix2.preRotate(f, f2, pointF2.y);
        sticker.rotation = degrees;
        StickerView stickerView = this.stickerView;
        stickerView.invalidate();
    }

    /**
     * The value is the blur radius, and the value minus 10 is both the x and y offset, in opaque
     * black (-16777216 is Color.BLACK). Example: 10 gives a centered shadow and 15 shifts it 5
     * right and down. A value of 0 gives radius 0, which Paint treats as no shadow.
     */
    public final void setTextShadow(int newShadowRadius, TextSticker textSticker) {
        textSticker.textPaint.setShadowLayer(newShadowRadius, newShadowRadius - 10, newShadowRadius - 10, -16777216);
        textSticker.updateTextLayout();
        stickerView.invalidate();
    }

    public final void setStickerScale(int scaleAdjust, Sticker sticker) {
        // scaleAdjust is a percent rounded to three decimals, so 150 becomes 1.5.
        float scale = Float.parseFloat(decimalFormat.format(scaleAdjust / 100.0f));
        // Marks the sticker locked and keeps the raw percent in its layer field, recording
        // nothing.
        sticker.locked = true;
        sticker.layer = scaleAdjust;
        float[] fArr = new float[9];
        Matrix matrix = sticker.transformMatrix;
        matrix.getValues(fArr);
        // Entries 0, 1, 3 and 4 hold the scale, rotation and flip of an Android Matrix; they are
        // rescaled together so rotation and flip are kept. Translation entries keep their values.
        float current = (float) Math.hypot(fArr[0], fArr[3]);
        // The current scale is the length of the first column. Example: scale 2 rotated 90 degrees
        // has entries 0 and 3 at 0 and 2, so current is 2 and a target of 1.5 gives ratio 0.75. A
        // zero length instead writes the scale onto the diagonal.
        if (current > 0f) {
            float ratio = scale / current;
            fArr[0] *= ratio;
            fArr[1] *= ratio;
            fArr[3] *= ratio;
            fArr[4] *= ratio;
        } else {
            fArr[0] = scale;
            fArr[4] = scale;
        }
        matrix.setValues(fArr);
        StickerView stickerView = this.stickerView;
        stickerView.invalidate();
    }

    /**
     * Converts hundredths to Paint's em-based spacing, so 5 gives 0.05 em. The layout is rebuilt
     * so the new width is measured.
     */
    public final void setTextLetterSpacing(int newLetterSpacing, TextSticker textSticker) {
        textSticker.textPaint.setLetterSpacing((float) (newLetterSpacing * 0.01d));
        textSticker.updateTextLayout();
        stickerView.invalidate();
    }

    /**
     * Records a ShadowOperation with the two values only, and applies nothing here.
     */
    public final void parseTextPosition(TextSticker textSticker, int xAdjust, int yAdjust) {
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.ShadowOperation(this, textSticker, xAdjust, yAdjust));
        undoHistory.endUpdate();
    }

    /**
     * Records a LetterSpacingOperation with the two values only, and applies nothing here.
     */
    public final void translateText(TextSticker textSticker, int xAdjust, int yAdjust) {
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.LetterSpacingOperation(this, textSticker, xAdjust, yAdjust));
        undoHistory.endUpdate();
    }

    /**
     * Records a LineSpacingOperation with the old and new amounts only.
     */
    public final void recordTextChange(TextSticker textSticker, int oldAmount, int newAmount) {
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.LineSpacingOperation(this, textSticker, oldAmount, newAmount));
        undoHistory.endUpdate();
    }

    /**
     * Records the offset, then applies it with postTranslate, which moves the sticker after its
     * existing scale and rotation.
     */
    public final void translateSticker(Sticker sticker, int xAdjust, int yAdjust) {
        Objects.toString(sticker);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.TranslateOperation(xAdjust, yAdjust, this, sticker));
        undoHistory.endUpdate();

        sticker.transformMatrix.postTranslate(xAdjust, yAdjust);
        stickerView.invalidate();
    }

    /**
     * Swaps the layer rows at from and to in layers (the rows shown keep the stickers' order) and records the
     * reorder; the caller swaps the stickers. Undo and redo swap both again.
     */
    public final void moveLayer(int from, int to, UndoRedoManager.LayerListener layers) {
        layers.onStickersSwapped(from, to);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.SwapLayersOperation(this, from, to, layers));
        undoHistory.endUpdate();
    }

    /**
     * Records a ReplaceStickerOperation with the new sticker first and the old one second, without
     * touching the view.
     */
    public final void swapLayers(DrawableSticker newStickerB, DrawableSticker oldStickerA) {
        Objects.toString(oldStickerA);
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.ReplaceStickerOperation(this, newStickerB, oldStickerA));
        undoHistory.endUpdate();
    }

    /**
     * Records a DrawingOperation built from the drawing view alone, which unlike the other
     * operations is not given this history.
     */
    public final void recordDrawing(SimpleDrawingView drawingView) {
        UndoHistory undoHistory = history;
        undoHistory.beginUpdate();
        undoHistory.addOperation(new UndoRedoManager.DrawingOperation(drawingView));
        undoHistory.endUpdate();
    }

    /**
     * Leaves every field at its default: history, stickerView and decimalFormat stay null and
     * updating stays false. Recording, undo, redo and the applying setters therefore need the
     * other constructor.
     */
    public StickerEditHistory() {}

    /** The undo history, read by the editors' undo and redo buttons. */
    public final UndoHistory getState() {
        return history;
    }

    /** Records a removed sticker and the layer index it had (as setStickerFilter). */
    public final void setStickerPosition(Sticker sticker, int index, UndoRedoManager.LayerListener layers) {
        setStickerFilter(sticker, index, layers);
    }

    /** Records a size change (percent): newSize first, then the size it had before. */
    public final void setStickerScale(Sticker sticker, int newSize, int oldSize) {
        setStickerFlip(sticker, newSize, oldSize);
    }

    /** Applies a rotation (degrees) while the rotation panel moves, without recording it. */
    public final void setStickerFlip(int rotation, Sticker sticker) {
        updateStickerRotation(rotation, sticker);
    }

    /** Records an opacity change: the new opacity first, then the one it had before. */
    public final void setStickerRotation(Sticker sticker, int newOpacity, int oldOpacity) {
        setStickerPosition(sticker, newOpacity, oldOpacity);
    }

    /** Records a shadow change: the new shadow first, then the one it had before. */
    public final void setTextPosition(TextSticker textSticker, int newShadow, int oldShadow) {
        parseTextPosition(textSticker, newShadow, oldShadow);
    }

    /**
     * Records and applies the new text through setTextContent.
     */
    public final void setText(TextSticker textSticker, String newText) {
        setTextContent(textSticker, newText);
    }

    public final void applyTypeface(TextSticker textSticker, Typeface newTypeface) {
        setTextTypeface(textSticker, newTypeface);
    }

    /**
     * Records and applies the new color and text; a null color leaves the color unchanged.
     */
    public final void updateText(TextSticker textSticker, Integer newColor, String newText) {
        setTextAndColorWithUndo(textSticker, newColor, newText);
    }

    /** Applies a rotation (degrees) while the rotation panel moves, without recording it. */
    public final void setVerticalSpacing(int rotation, Sticker sticker) {
        updateStickerRotation(rotation, sticker);
    }
}
