package callbacks;

import com.example.appboilerplate.utils.WallpaperTarget;

/**
 * Host of the set-wallpaper bottom sheet: told which screen(s) to set with the sheet's image path.
 */
public interface BottomSheetListener {
    void setWallpaper(WallpaperTarget target, String path);
}
