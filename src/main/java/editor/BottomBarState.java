package editor;

/**
 * Which panel the sticker editor's bottom area shows: the plain bottom bar, the sticker sheet or
 * the image picker for an image sticker.
 */
public enum BottomBarState {
    IN_BOTTOM_BAR,
    IN_STICKER,
    IN_IMAGE_STICKER
}
