package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.WallpaperSection;
import com.example.appboilerplate.utils.WallpaperType;

import java.util.HashMap;
import java.util.List;

/**
 * Activity-scoped state shared by the wallpaper screens: the wallpaper being shown, the lists the
 * screens hand to each other, and the title index used by the search box. The LiveData fields
 * that callers create on first use start null; the others exist from construction.
 */
public class WallpaperViewModel extends ViewModel {
    // Title -> wallpaper; a title seen again replaces the earlier entry.
    public HashMap<String, WallpaperModel> wallpapersByTitle = new HashMap<>();
    public MutableLiveData<WallpaperModel> clickedWallpaper;
    public MutableLiveData<WallpaperModel> searchedWallpaper;
    public MutableLiveData<WallpaperModel> colorSelection;
    public MutableLiveData<List> wallpaperList;
    public MutableLiveData<List> colorList;
    public MutableLiveData<List> allWallpapers;
    public MutableLiveData<List<String>> currentImages;
    public MutableLiveData<List<String>> imagePaths;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Boolean> isLiked;
    public final MutableLiveData<WallpaperSection> sectionData = new MutableLiveData<>();
    // Index of the selected wallpaper among wallpapers only (ad slots not counted).
    public int selectedPosition;
    private final MutableLiveData<WallpaperModel> selectedWallpaper = new MutableLiveData<>();
    private final MutableLiveData<WallpaperType> wallpaperType = new MutableLiveData<>();

    public MutableLiveData<WallpaperModel> getSelectedWallpaper() {
        return selectedWallpaper;
    }

    // setValue: callers are on the main thread.
    public void selectWallpaper(WallpaperModel wallpaper) {
        selectedWallpaper.setValue(wallpaper);
    }

    public MutableLiveData<WallpaperType> getWallpaperType() {
        return wallpaperType;
    }

    // The section last set, or null when none is.
    public WallpaperSection getSection() {
        return sectionData.getValue();
    }
}
