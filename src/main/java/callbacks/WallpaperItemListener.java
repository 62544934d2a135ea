package callbacks;

import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;

import java.util.List;

/** Opens a tapped wallpaper: a live one, a double one, or a page of a static list. */
public interface WallpaperItemListener {
    void openLiveWallpaper(SingleLiveWallpaperModel item);

    void openDoubleWallpaper(SingleDoubleWallpaperModel item);

    void openWallpaperSlider(int position, List wallpapers);
}
