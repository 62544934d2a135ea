/*
 * Base for items placed on a sticker canvas: it owns the transform matrix, the flip flags and
 * reusable float buffers, while subclasses supply the size, drawable, drawing and opacity. Corner
 * and center points are built in local coordinates from getWidth and getHeight2 and are then
 * mapped through transformMatrix.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
	public boolean flippedX;
	public boolean flippedY;
	public String tag;
	public int layer;
	public Matrix initialMatrix;
	public final float[] matrixValues = new float[9];
	/**
	 * Eight-float buffers hold four corners as x, y pairs.
	 */
	public final float[] boundPoints = new float[8];
	public final float[] pointBuffer = new float[2];
	public final float[] mappedPoints = new float[8];
	public final float[] tempPoints = new float[8];
	public final RectF bounds = new RectF();
	/**
	 * Matrix currently applied to drawable
	 */
	public final Matrix transformMatrix = new Matrix();
	public int gravity = 0;
	public float rotation = 0;
	public int minWidth = 0;
	public int minHeight = 0;
	public final Matrix tempMatrix = new Matrix();
	public boolean locked = false;
	public int tint = 0;
	public int touchMode = 0;

	public final float[] mappedCenter = new float[2];
	public final PointF center = new PointF();
	public final float[] mappedCenterBuffer = new float[2];

	abstract public void draw(Canvas paramCanvas);

	public abstract int getAlpha();

	/**
	 * Writes the four corners of the sticker in local coordinates, taking the flips into account.
	 */
	public final void getBoundPoints(float[] points) {
		// The unflipped order is top-left, top-right, bottom-left, bottom-right, and a flip swaps
		// the coordinate on that axis; for width 100 and height 50 with only flippedX set, the
		// result is (100,0), (0,0), (100,50), (0,50). The points array needs at least eight slots.
		if (!flippedX) {
			if (!flippedY) {
				points[0] = 0.0F;
				points[1] = 0.0F;
				points[2] = getWidth();
				points[3] = 0.0F;
				points[4] = 0.0F;
				points[5] = getHeight2();
				points[6] = getWidth();
				points[7] = getHeight2();
			} else {
				points[0] = 0.0F;
				points[1] = getHeight2();
				points[2] = getWidth();
				points[3] = getHeight2();
				points[4] = 0.0F;
				points[5] = 0.0F;
				points[6] = getWidth();
				points[7] = 0.0F;
			}
		} else if (!flippedY) {
			points[0] = getWidth();
			points[1] = 0.0F;
			points[2] = 0.0F;
			points[3] = 0.0F;
			points[4] = getWidth();
			points[5] = getHeight2();
			points[6] = 0.0F;
			points[7] = getHeight2();
		} else {
			points[0] = getWidth();
			points[1] = getHeight2();
			points[2] = 0.0F;
			points[3] = getHeight2();
			points[4] = getWidth();
			points[5] = 0.0F;
			points[6] = 0.0F;
			points[7] = 0.0F;
		}
	}

	public final void getCenter(PointF dst) {
		// Multiplying by 1.0f forces float division, so a width of 101 gives 50.5 instead of 50.
		dst.set((getWidth() * 1.0f) / 2, (getHeight2() * 1.0f) / 2);
	}

	abstract public Drawable getDrawable();

	abstract public int getHeight2();

	/**
	 * Maps the local center through the current matrix and stores the result in {@code dst}.
	 */
	public final void mapCenter(PointF dst, float[] mapped, float[] source) {
		// dst first receives the local center and is then overwritten with the mapped one; mapped
		// and source each need at least two slots.
		getCenter(dst);
		source[0] = dst.x;
		source[1] = dst.y;
		transformMatrix.mapPoints(mapped, source);
		dst.set(mapped[0], mapped[1]);
	}

	public abstract int getAlphaValue();

	abstract public int getWidth();

	abstract public Sticker withAlpha(int paramAlpha);

	public final void setInitialMatrix(Matrix initialMatrix) {
		// The matrix is copied, so later changes to the caller's matrix do not move the initial
		// one.
		this.initialMatrix = new Matrix(initialMatrix);
	}

	public final void setMatrix(Matrix matrix) {
		// The values are copied into the existing final matrix that draw concatenates, so no new
		// object is created.
		transformMatrix.set(matrix);
	}

	public abstract void setAlpha(int paramAlpha);

	public final void setAlphaValue(int alphaValue) {
		// This delegates to the subclass setAlpha, which in both subclasses stores the percent
		// field and not the painted alpha.
		setAlpha(alphaValue);
	}

	public final boolean isLocked() {
		return locked;
	}
}
