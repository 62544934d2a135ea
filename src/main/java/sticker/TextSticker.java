/*
 * Sticker that draws wrapped text over a background drawable. The constructor sizes the sticker
 * from the background and sets the paint to the largest text size. updateTextLayout then fits the
 * text into textBounds by shrinking it and, at the smallest size, cutting it off with an ellipsis.
 * draw paints the background and then that layout under the transform matrix, so updateTextLayout
 * must have built textLayout before draw runs.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.dorberia.wallpaper.R;

public final class TextSticker extends Sticker {
	public final Rect bounds3;
	public String text;
	public final TextPaint textPaint;
	public final float maxTextSize;
	public final float minTextSize;
	public final Rect textBounds;
	public Drawable background;
	public int textBackgroundColor;
	public int textAlpha;
	public int textPaddingX;
	public int textPaddingY;
	public StaticLayout textLayout;
	public float spacingMultiplier;
	public float spacingAdd;
	public Layout.Alignment alignment;
	public final Context context;

	public TextSticker(Context context) {
		this.context = context;
		textBackgroundColor = 0;
		textAlpha = 100; // opacity in percent, as the editor's opacity panel sets it
		textPaddingX = 0;
		textPaddingY = 0;
		spacingMultiplier = 1.0F;
		spacingAdd = 0.0F;
		// The sticker's width and height come from this drawable's intrinsic size, and textBounds
		// starts out equal to it.
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
		background = drawable;
		textPaint = new TextPaint(1);
		bounds3 = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		textBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		/** 6sp */
		minTextSize = (6) * context.getResources().getDisplayMetrics().scaledDensity;

		/** 32sp */
		maxTextSize = (32) * context.getResources().getDisplayMetrics().scaledDensity;

		alignment = Layout.Alignment.ALIGN_CENTER;
		// The paint keeps the largest size until updateTextLayout picks one that fits.
		this.textPaint.setTextSize(this.maxTextSize);
		mapCenter(center, mappedCenter, mappedCenterBuffer);
	}

	@Override
	public final int getAlpha() {
		// This is the painted alpha on the text paint, separate from the percent kept in
		// textAlpha.
		return textPaint.getAlpha();
	}

	@Override
	public final int getAlphaValue() {
		return textAlpha;
	}

	@Override
	public final Drawable getDrawable() {
		return background;
	}

	@Override
	public final void draw(Canvas canvas) {
		Matrix matrix = transformMatrix;
		canvas.save();
		canvas.concat(matrix);
		Drawable bg = background;
		if (bg != null) {
			bg.setBounds(bounds3);
			bg.draw(canvas);
		}

		canvas.restore();
		canvas.save();
		canvas.concat(matrix);
		int initialBoundsWidth = textBounds.width();
		// While textBounds still has the background's width, the text is centered vertically on
		// the background; otherwise it is centered in textBounds and shifted to its left edge. The
		// halves use integer division, so a background height of 200 and a layout height of 81
		// give an offset of 100 - 40 = 60.
		if (initialBoundsWidth == bg.getIntrinsicWidth()) {
			float offset = (float) (bg.getIntrinsicHeight() / 2 - textLayout.getHeight() / 2);
			canvas.translate(0.0F, offset);
		} else {
			// Example: textBounds with left 10, top 20 and height 100 and a layout height of 40
			// give translate(10, 50 + 20 - 20 = 50).
			float offset = (float) (textBounds.height() / 2 + textBounds.top
					- textLayout.getHeight() / 2);
			canvas.translate(textBounds.left, offset);
		}
		textLayout.draw(canvas);
		canvas.restore();
	}


	@Override
	public final int getWidth() {
		return this.background.getIntrinsicWidth();
	}

	@Override
	public final int getHeight2() {
		return this.background.getIntrinsicHeight();
	}

	@Override
	public final Sticker withAlpha(int paramAlpha) {
		// This changes only the painted alpha of the text paint; textAlpha is left as it was.
		textPaint.setAlpha(paramAlpha);
		return this;
	}

	@Override
	public final void setAlpha(int a) {
		textAlpha = a;
	}

	public final void updateTextLayout() {
		int textWidth = this.textBounds.width();
		int textHeight = this.textBounds.height();
		// With no text or empty bounds the method returns early and keeps any earlier textLayout.
		if (this.text == null || this.text.length() == 0 || textWidth <= 0 || textHeight <= 0 || this.maxTextSize <= 0.0f)
			return;

		float currentTextSize = this.maxTextSize;
		this.textPaint.setTextSize(currentTextSize);
		// Only the height is read while measuring, so ALIGN_NORMAL is used; the chosen alignment
		// is applied only to the final layout.
		int mainTextHeight = new StaticLayout(this.text, this.textPaint, textWidth,
				Layout.Alignment.ALIGN_NORMAL, this.spacingMultiplier, this.spacingAdd, true).getHeight();

		// Step 1: Shrink text size if it's currently larger than the bounds height
		while (mainTextHeight > textHeight && currentTextSize > this.minTextSize) {
			// The size steps down by 2 px and is clamped at minTextSize, so the loop ends; with a
			// maximum of 64 and a minimum of 12 it needs at most 26 rebuilds.
			currentTextSize = Math.max(currentTextSize - 2.0f, this.minTextSize);
			this.textPaint.setTextSize(currentTextSize);
			mainTextHeight = new StaticLayout(this.text, this.textPaint, textWidth,
					Layout.Alignment.ALIGN_NORMAL, this.spacingMultiplier, this.spacingAdd, true).getHeight();
		}

		// Step 2: If text is still larger than the bounds,
		// then ellipsize the last visible line
		if (currentTextSize == this.minTextSize && mainTextHeight > textHeight) {
			TextPaint ellipTextPaint = new TextPaint(this.textPaint);
			ellipTextPaint.setTextSize(currentTextSize);
			// This layout is built without include-padding, unlike the fitting layouts, so its
			// line positions can differ slightly.
			StaticLayout ellipLayout = new StaticLayout(this.text, ellipTextPaint, textWidth,
					Layout.Alignment.ALIGN_NORMAL, this.spacingMultiplier, this.spacingAdd, false);

			if (ellipLayout.getLineCount() > 0) {
				// getLineForVertical gives the line at the bottom edge, and the line before it is
				// the last one kept; if the edge falls in the first line, lastLine is -1 and
				// nothing is cut.
				int lastLine = ellipLayout.getLineForVertical(textHeight) - 1;
				if (lastLine >= 0) {
					int start = ellipLayout.getLineStart(lastLine);
					int end = ellipLayout.getLineEnd(lastLine);
					float lineWidth = ellipLayout.getLineWidth(lastLine);
					float ellipsisWidth = ellipTextPaint.measureText("\u2026");
					// Characters are dropped from the end of the line until the line plus the
					// ellipsis fits in textWidth, or until the line is empty.
					while (textWidth < lineWidth + ellipsisWidth && end > start) {
						end--;
						lineWidth = ellipTextPaint.measureText(this.text.subSequence(start, end).toString());
					}
					// The text field itself is replaced, and everything after the kept line is
					// dropped, so the cut characters are gone for any later call.
					this.text = this.text.subSequence(0, end) + "\u2026";
				}
			}
		}

		this.textPaint.setTextSize(currentTextSize);
		// The final layout uses the fitted size and the chosen alignment at the width of
		// textBounds.
		this.textLayout = new StaticLayout(this.text, textPaint, this.textBounds.width(), this.alignment, this.spacingMultiplier, this.spacingAdd, true);

	}

}
