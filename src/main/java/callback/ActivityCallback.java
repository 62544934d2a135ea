package callback;

import sticker.Sticker;

/** Editor told that a sticker was picked in its layers list, so the sticker view selects it. */
public interface ActivityCallback {
    void onStickerSelected(Sticker sticker);
}
