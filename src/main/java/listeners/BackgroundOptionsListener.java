package listeners;

import sticker.Sticker;

/** An editor whose layers list can pick the sticker to work on. */
public interface BackgroundOptionsListener {
    /** The sticker whose layer row was tapped: it becomes the one the editor handles. */
    void onStickerHandling(Sticker sticker);
}
