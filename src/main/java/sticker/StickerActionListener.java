/*
 * Callbacks for sticker editing actions; onStickerChanged also receives a position index along
 * with the sticker.
 */
package sticker;

/**
 * Receiver for sticker events.
 */
public interface StickerActionListener {
	void onStickerTouchedDown(Sticker sticker);

	void onStickerClicked(Sticker sticker);

	void onStickerDeleted(Sticker sticker);

	void onStickerDragFinished(Sticker sticker);

	void onStickerChanged(int position, Sticker sticker);

	void onStickerZoomFinished(Sticker sticker);

	void onStickerAdded(Sticker sticker);

	void onStickerRotated(Sticker sticker);
}
