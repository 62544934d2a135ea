package content;

/**
 * Keys of the content JSON (META_DATA). Each constant names the JSON object that holds one kind of
 * content; WallpaperManager2 and StickersAndTemplateDB look the name up anywhere in the tree and
 * take the path to it as the folder of its files.
 * <p>
 * The order is fixed: WallpaperManager2.buildWallpaperMap switches on ordinal() (2 and 7 static
 * wallpapers, 4 parallax, 5 double, 6 live).
 */
public enum ContentKey {
    STICKERS("stickers"),
    BACKGROUNDS("backgrounds"),
    STATIC("static"),
    CATEGORIES("categories"),
    PARALLAX("parallax"),
    DOUBLE("double"),
    LIVE("live"),
    CONTENT_CATEGORIZED_WALLPAPERS("categorized"),
    DRAWERS("drawers"),
    COLORS("colors");

    /** The JSON key (and folder name) of this kind of content. */
    public final String key;

    ContentKey(String key) {
        this.key = key;
    }
}
