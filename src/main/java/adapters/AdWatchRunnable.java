package adapters;

import android.view.View;

import app.ai.wallpaper.DialogActionListener2;
import app.media.StringUtils;
import app.wallpaper.ui.FavouriteViewHolder;

import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;

/**
 * Vertical list of wallpapers with ad slots: GridAdapter's rows, where a click publishes the wallpaper as
 * viewModel.clickedWallpaper (DialogActionListener2 mode 14).
 */
public final class AdWatchRunnable extends GridAdapter {

    @Override
    protected View.OnClickListener clickListener(FavouriteViewHolder holder, int position) {
        return new DialogActionListener2(this, StringUtils.concatInt("Trending", position), AppsKitSDKEventType.ITEM, holder, 14);
    }
}
