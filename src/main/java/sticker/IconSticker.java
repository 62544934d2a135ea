/*
 * Sticker drawn from a Drawable that serves as an icon, with an icon position and a fixed radius
 * of 30; it passes touch callbacks on to an optional listener.
 */
package sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public final class IconSticker extends DrawableSticker implements StickerTouchListener {
	public final int iconPosition;
	public final float iconRadius;
	public StickerTouchListener listener;
	public float touchX, touchY;
	public IconSticker(Drawable drawable, int iconPosition) {
		super(drawable);
		this.iconRadius = 30.0F;
		this.iconPosition = iconPosition;
	}

	@Override
	public final void onStickerDown(StickerView sticker, MotionEvent ev) {
		// When no listener is set, the event is dropped; move events are not forwarded at all,
		// because the interface's empty default is kept.
		if (this.listener != null) {
			this.listener.onStickerDown(sticker, ev);
		}
	}

	@Override
	public final void onStickerUp(StickerView sticker, MotionEvent ev) {
		if (this.listener != null) {
			this.listener.onStickerUp(sticker, ev);
		}
	}

	@Override
	public final void onStickerClick(StickerView sticker, MotionEvent ev) {
		if (this.listener != null) {
			this.listener.onStickerClick(sticker, ev);
		}
	}
}
