/*
 * Touch callbacks for a StickerView; only down and click must be implemented, because up and move
 * default to doing nothing.
 */
package sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerTouchListener {

	void onStickerDown(StickerView sticker, MotionEvent ev);

	default void onStickerUp(StickerView sticker, MotionEvent ev) {
	}

	default void onStickerMove(StickerView sticker, MotionEvent ev) {
	}

	void onStickerClick(StickerView sticker, MotionEvent ev);
}
