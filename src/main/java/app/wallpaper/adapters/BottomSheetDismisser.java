package app.wallpaper.adapters;

import android.view.View;

import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.example.appboilerplate.utils.ThrottledClickListener;

/**
 * Taps on a live-wallpaper row of LiveWallpaperAdapter: mode 0 is its download button, mode 1 the
 * row itself. Both count the click for ads and open the wallpaper through the adapter's listener,
 * where it is downloaded and set.
 */
public final class BottomSheetDismisser extends ThrottledClickListener {
    public final LiveWallpaperAdapter adapter;
    public final SingleLiveWallpaperModel item;
    public final int mode;

    public BottomSheetDismisser(LiveWallpaperAdapter adapter, String eventLabel, AppsKitSDKEventType type,
                                SingleLiveWallpaperModel item, int mode) {
        super(null, eventLabel, type);
        this.adapter = adapter;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void performAction(View view) {
        AdsHelper.incrementClickCount();
        adapter.listener.openLiveWallpaper(item);
    }
}
