package listeners;

import com.example.appboilerplate.utils.WallpaperTarget;

/**
 * The bottom sheet's host contract under the name the AI wallpaper screen gives its method.
 */
public interface BottomSheetListener extends callbacks.BottomSheetListener {
    void onWallpaperSelected(WallpaperTarget target, String path);

    @Override
    default void setWallpaper(WallpaperTarget target, String path) {
        onWallpaperSelected(target, path);
    }
}
