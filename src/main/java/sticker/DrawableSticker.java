/*
 * Sticker that paints one Drawable at its intrinsic size under the transform matrix it inherits
 * from Sticker. Two opacities exist side by side: withAlpha and getAlpha act on the Drawable
 * itself, while setAlpha and getAlphaValue only keep the percent field.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
	public final Drawable drawable;
	public final Rect bounds2;

	public int alpha = 100; // the editor's opacity (percent) last set, the value its undo goes back to

	public DrawableSticker(final Drawable drawable) {
		this.drawable = drawable;
		// The bounds are fixed at construction, while getWidth and getHeight2 read the intrinsic
		// size on every call.
		this.bounds2 = new Rect(0, 0, this.drawable.getIntrinsicWidth()
				, this.drawable.getIntrinsicHeight());

		// transformMatrix is still the identity here, so the initial matrix and the mapped center
		// both start untransformed; a 200 by 100 drawable gets the center (100, 50).
		initialMatrix = new Matrix(transformMatrix);
		mapCenter(center, mappedCenter, mappedCenterBuffer);
	}

	@Override
	public final int getWidth() {
		return drawable.getIntrinsicWidth();
	}

	@Override
	public final int getHeight2() {
		return drawable.getIntrinsicHeight();
	}

	@Override
	public final int getAlphaValue() {
		return alpha;
	}

	@Override
	public final Drawable getDrawable() {
		return drawable;
	}

	@Override
	public final void draw(final Canvas canvas) {
		final Drawable dw = this.drawable;

		// The save and restore pair keeps the sticker's matrix from applying to later drawing on
		// the same canvas.
		canvas.save();
		final Matrix aMatrix = transformMatrix;
		canvas.concat(aMatrix);
		final Rect bounds = this.bounds2;
		dw.setBounds(bounds);
		dw.draw(canvas);
		canvas.restore();
	}


	@Override
	public final Sticker withAlpha(final int alpha) {
		drawable.setAlpha(alpha);
		return this;
	}

	@Override
	public final int getAlpha() {
		return drawable.getAlpha();
	}

	@Override
	public final void setAlpha(final int alpha) {
		this.alpha = alpha;
	}
}
