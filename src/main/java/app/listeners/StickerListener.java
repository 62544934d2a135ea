package app.listeners;

/**
 * A screen that hosts a StickerSheetFragment (the sheet keeps it as its listener).
 */
public interface StickerListener {
}
