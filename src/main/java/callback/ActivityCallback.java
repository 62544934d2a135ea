package callback;

import sticker.Sticker;

/** Editor told that a sticker was picked in its layers list, so the sticker view selects it. */
public interface ActivityCallback extends listeners.ItemClickListener {
    void onStickerSelected(Sticker sticker);

    @Override
    default void onItemClick(Sticker sticker) {
        onStickerSelected(sticker);
    }
}
