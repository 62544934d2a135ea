package callbacks;

import com.example.appboilerplate.utils.WallpaperTarget;

/** Host of the wallpaper options sheet: sets the wallpaper at path on the chosen screen(s). */
public interface BottomSheetListener {
    void setWallpaper(WallpaperTarget target, String path);
}
