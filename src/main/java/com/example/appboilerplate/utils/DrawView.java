/*
 * Shows an editable bitmap scaled and centred in the view, and edits it from touches that are
 * mapped back into bitmap pixels through an inverse matrix. In MANUAL_CLEAR and REPAIR, each
 * finger move redraws the current path straight into the bitmap. In AUTO_CLEAR, lifting the finger
 * passes the touched pixel to BackgroundWorkTask kind 1. A copy of the bitmap is taken before each
 * stroke and on setUpdatedBitMap, and History swaps these copies for undo and redo. Tasks given to
 * runWhenReady before layout are held until onSizeChanged reports a real size.
 */
package com.example.appboilerplate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows an editable bitmap fitted into the view and edits it by touch: MANUAL_CLEAR erases along the finger's
 * path (stroke width, drawn `distance` pixels above the finger so the finger does not hide it), REPAIR paints
 * the first image back, AUTO_CLEAR clears every pixel close to the touched colour (BackgroundWorkTask kind 1),
 * ZOOM ignores touches. Every edit is recorded in history for undo/redo.
 * A BitmapDrawable set as background becomes the edited image.
 */
public class DrawView extends View {
    /**
     * Mutable working copy that every stroke draws into; undo and redo replace this reference, so
     * other code must not keep an old one.
     */
    public Bitmap bitmap;
    public final History history = new History();
    /** Disabled while an automatic clear runs. */
    public View actionButton;
    /** Shown while an automatic clear runs. */
    public View progressView;

    /**
     * Starts in ZOOM, so touches are ignored until a mode is set.
     */
    private EditMode action = EditMode.ZOOM;
    /**
     * Unedited copy that REPAIR strokes take their pixels from.
     */
    private Bitmap original;
    /**
     * Width in view pixels; strokeOnBitmap converts it to bitmap pixels.
     */
    private int strokeWidth = 40;
    private int distance = 0;
    private final Path path = new Path();
    /**
     * matrix maps bitmap pixels to view pixels, and inverse maps touches back; updateMatrix keeps
     * the two in step.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint repairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Runnable> whenReady = new ArrayList<>();
    /**
     * A pointerX of -1 means no finger is down, so no pointer circle is drawn.
     */
    private float pointerX = -1, pointerY = -1;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        for (Paint paint : new Paint[]{erasePaint, repairPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        // CLEAR makes the erase stroke set pixels to transparent instead of painting a colour.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setColor(0xFFFF0000);
        pointerPaint.setStrokeWidth(3);
    }

    @Override
    public void setBackground(Drawable background) {
        // The bitmap becomes the edited image and the real background is cleared, so the image is
        // not drawn twice.
        if (background instanceof BitmapDrawable && ((BitmapDrawable) background).getBitmap() != null) {
            setImage(((BitmapDrawable) background).getBitmap());
            super.setBackground(null);
        } else {
            super.setBackground(background);
        }
    }

    /** Starts editing a copy of image; history is cleared. */
    public void setImage(Bitmap image) {
        // original may stay immutable, but bitmap must be mutable because strokeOnBitmap wraps it
        // in a Canvas.
        original = image.copy(Bitmap.Config.ARGB_8888, false);
        bitmap = image.copy(Bitmap.Config.ARGB_8888, true);
        history.clear();
        updateMatrix();
        invalidate();
    }

    /** Replaces the edited bitmap (e.g. with an automatic cut-out); the replaced one goes to history. */
    public void setUpdatedBitMap(Bitmap updated) {
        if (bitmap != null) {
            history.push(new Pair<>(null, bitmap));
        }
        // An immutable result is copied so that later strokes can still draw into it.
        bitmap = updated.isMutable() ? updated : updated.copy(Bitmap.Config.ARGB_8888, true);
        // Only the first image becomes original, so REPAIR keeps restoring from it.
        if (original == null) {
            original = updated;
        }
        updateMatrix();
        invalidate();
    }

    public void setAction(EditMode mode) {
        action = mode;
        invalidate();
    }

    public EditMode getAction() {
        return action;
    }

    public void setStrokeWidth(int width) {
        // Clamped to at least 1 pixel; distance below is clamped to at least 0.
        strokeWidth = Math.max(1, width);
    }

    public void setDistance(int distance) {
        this.distance = Math.max(0, distance);
    }

    /** Runs the task once the view has its size. */
    public void runWhenReady(Runnable task) {
        // Posting defers the task until after the current UI work, even when the size is already
        // known.
        if (getWidth() > 0 && getHeight() > 0) {
            post(task);
        } else {
            whenReady.add(task);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
        if (w > 0 && h > 0 && !whenReady.isEmpty()) {
            // The queue is copied and then emptied, so each waiting task is posted exactly once.
            List<Runnable> tasks = new ArrayList<>(whenReady);
            whenReady.clear();
            for (Runnable task : tasks) {
                post(task);
            }
        }
    }

    private void updateMatrix() {
        matrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // For example, a 1000x2000 bitmap in a 500x500 view gets scale 0.25, so it is 250 wide
            // and offset 125 from the left.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // With no bitmap or no size the matrix stays identity, so inverse is identity too.
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (pointerX >= 0 && (action == EditMode.MANUAL_CLEAR || action == EditMode.REPAIR)) {
            // The circle sits distance above the finger with radius half the stroke width,
            // matching where the stroke lands.
            canvas.drawCircle(pointerX, pointerY - distance, strokeWidth / 2f, pointerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || action == EditMode.ZOOM) {
            return false;
        }
        // Subtracting distance before mapping puts the edit above the finger, where the pointer
        // circle is drawn.
        float[] point = {event.getX(), event.getY() - distance};
        inverse.mapPoints(point);
        if (action == EditMode.AUTO_CLEAR) {
            // The clear starts once, on lift; down and move events are only consumed.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) point[0];
                int y = (int) point[1];
                // Taps in the empty margins outside the fitted bitmap map outside its bounds and
                // are ignored.
                if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                    if (actionButton != null) {
                        actionButton.setEnabled(false);
                    }
                    BackgroundWorkTask task = new BackgroundWorkTask(1);
                    task.target = new WeakReference<>(this);
                    task.execute(new Integer[]{x, y});
                }
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A snapshot of the bitmap before the stroke, so a single undo removes the whole
                // stroke.
                history.push(new Pair<>(null, bitmap.copy(Bitmap.Config.ARGB_8888, true)));
                path.reset();
                path.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(point[0], point[1]);
                strokeOnBitmap();
                break;
            // ACTION_UP and any other action, such as cancel, finish the stroke and hide the
            // pointer.
            default:
                path.lineTo(point[0], point[1]);
                strokeOnBitmap();
                path.reset();
                pointerX = -1;
                invalidate();
                return true;
        }
        pointerX = event.getX();
        pointerY = event.getY();
        invalidate();
        return true;
    }

    /** Draws the current path into the bitmap, in bitmap pixels. */
    private void strokeOnBitmap() {
        // mapRadius converts the view width to bitmap pixels: with the fit scale 0.25 above,
        // inverse scales by 4, so a width of 40 becomes 160.
        float scale = inverse.mapRadius(strokeWidth);
        Canvas canvas = new Canvas(bitmap);
        if (action == EditMode.REPAIR && original != null) {
            // The shader uses an identity matrix and the path is in bitmap pixels, so each pixel
            // is restored from the same position in original.
            repairPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            repairPaint.setStrokeWidth(scale);
            canvas.drawPath(path, repairPaint);
        } else {
            erasePaint.setStrokeWidth(scale);
            canvas.drawPath(path, erasePaint);
        }
    }

    /** Earlier bitmaps (undo) and undone ones (redo); each entry pairs an optional path with a bitmap. */
    public final class History {
        private final ArrayDeque<Pair<Path, Bitmap>> undoStack = new ArrayDeque<>();
        private final ArrayDeque<Pair<Path, Bitmap>> redoStack = new ArrayDeque<>();

        /** Records the bitmap as it was before an edit; a new edit clears the redo list. */
        public void push(Pair<Path, Bitmap> entry) {
            // Entries are the bitmaps as they were before an edit; undo pops the newest one first.
            undoStack.push(entry);
            redoStack.clear();
        }

        public boolean canUndo() {
            return !undoStack.isEmpty();
        }

        public boolean canRedo() {
            return !redoStack.isEmpty();
        }

        public void undo() {
            if (undoStack.isEmpty()) {
                return;
            }
            // The current bitmap moves to redo before the earlier one is restored; redo mirrors
            // this by pushing onto undo.
            redoStack.push(new Pair<>(null, bitmap));
            bitmap = undoStack.pop().second;
            invalidate();
        }

        public void redo() {
            if (redoStack.isEmpty()) {
                return;
            }
            undoStack.push(new Pair<>(null, bitmap));
            bitmap = redoStack.pop().second;
            invalidate();
        }

        void clear() {
            undoStack.clear();
            redoStack.clear();
        }
    }
}
