package callbacks;

import com.example.appboilerplate.utils.WallpaperTarget;

/** Sets the wallpaper at url on the chosen screen(s). */
public interface WallpaperSetListener {
    void setWallpaper(WallpaperTarget target, String url);
}
