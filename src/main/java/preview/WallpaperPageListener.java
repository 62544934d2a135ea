package preview;

/**
 * Told by the large wallpaper pager which page to show next: a wallpaper by its number and
 * address, or the error state when there is none.
 */
public interface WallpaperPageListener {
    void showWallpaper(int number, String path);

    void showErrorState();
}
