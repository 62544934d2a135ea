package app.wallpaper.ui;

import com.example.appboilerplate.ai_module.AITextStckerActivity;
import sticker.TextSticker;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BannerBinding;
import app.ui.binding.DoubleWallpaperItemBinding;
import app.ui.binding.LiveWallpaperItemBinding;
import app.wallpaper.adapters.DoubleWallpaperAdapter;
import app.wallpaper.adapters.LiveWallpaperAdapter;

import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.HomeActivity;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.example.appboilerplate.utils.WallpaperManager2;

/**
 * Like button of a wallpaper row; mode picks the list. Mode 7 is a double-wallpaper row: the
 * wallpaper is liked or unliked under DOUBLE_LIKED_WALLPAPERS and the row's like icon redrawn. Mode 9
 * is the same for a live-wallpaper row, under LIVE_LIKED_WALLPAPERS.
 * Mode 3 is a font row (item is its holder, binding its BannerBinding): the highlight moves to it
 * and its typeface becomes the adapter's selected one. Mode 4 is a trending thumbnail (item is its
 * WallpaperModel): the drawer screen opens the wallpaper.
 * Mode 5 is a category tile (item is its first WallpaperModel): HomeActivity opens at that category.
 */
public final class WallpaperClickListener extends ThrottledClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final Object binding;
    public final int mode;

    public WallpaperClickListener(RecyclerView.Adapter adapter, String eventLabel, AppsKitSDKEventType type,
                                  Object item, Object binding, int mode) {
        super(null, eventLabel, type);
        this.adapter = adapter;
        this.item = item;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void performAction(View view) {
        switch (mode) {
            case 2: {
                // The like button of a favourites row: the row's path is toggled in the favourites
                // and the row is bound again, which redraws its like icon.
                FavouriteAdapter favouriteAdapter = (FavouriteAdapter) adapter;
                int position = ((FavouriteViewHolder) item).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                WallpaperManager2.toggleFavourite(favouriteAdapter.items.get(position));
                favouriteAdapter.notifyItemChanged(position);
                break;
            }
            case 3: {
                FontAdapter fontAdapter = (FontAdapter) adapter;
                BannerBinding row = (BannerBinding) binding;
                int position = ((FavouriteViewHolder) item).getAbsoluteAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                if (fontAdapter.selectedView != null) {
                    fontAdapter.selectedView.setBackground(null);
                }
                row.text.setBackground(ContextCompat.getDrawable(row.text.getContext(), R.drawable.font_bg));
                fontAdapter.selectedView = row.text;
                fontAdapter.typeface = fontAdapter.getCurrentList().get(position).getTypeface();
                // The picked font goes to the text editor's selected text sticker (recorded for undo).
                if (fontAdapter.listener != null && fontAdapter.listener.listener instanceof AITextStckerActivity) {
                    AITextStckerActivity editor = (AITextStckerActivity) fontAdapter.listener.listener;
                    if (editor.getBinding().stickerView.getCurrentSticker() instanceof TextSticker) {
                        editor.getStickerHelper().applyTypeface(
                                (TextSticker) editor.getBinding().stickerView.getCurrentSticker(), fontAdapter.typeface);
                    }
                }
                break;
            }
            case 4: {
                TrendingThumbAdapter trendingAdapter = (TrendingThumbAdapter) adapter;
                ((HomeDrawersActivity) trendingAdapter.listener).openWallpaper(2, (WallpaperModel) item, null, "Trending");
                break;
            }
            case 5: {
                // A category tile opens the category screen at that category's tab.
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                Intent intent = new Intent(categoryAdapter.activity, HomeActivity.class);
                intent.putExtra("KEY", ((WallpaperModel) item).getTitle());
                categoryAdapter.activity.startActivity(intent);
                break;
            }
            case 7: {
                SingleDoubleWallpaperModel model = (SingleDoubleWallpaperModel) item;
                WallpaperManager2.getSharedInstance().toggleLikedDoubleWallpaper(model, "DOUBLE_LIKED_WALLPAPERS");
                DoubleWallpaperAdapter.loadLikeIcon(model, ((DoubleWallpaperItemBinding) binding).likeIcon);
                break;
            }
            case 9: {
                SingleLiveWallpaperModel model = (SingleLiveWallpaperModel) item;
                WallpaperManager2.toggleWallpaper(model, "LIVE_LIKED_WALLPAPERS");
                LiveWallpaperAdapter.loadLikeIcon(model, ((LiveWallpaperItemBinding) binding).likeIcon);
                break;
            }
            default:
                throw new IllegalArgumentException("No like action for mode " + mode);
        }
    }
}
