package listeners;

import sticker.Sticker;

/** Told which sticker was picked in a list (the layers list of the text-sticker editor). */
public interface ItemClickListener {
    void onItemClick(Sticker sticker);
}
