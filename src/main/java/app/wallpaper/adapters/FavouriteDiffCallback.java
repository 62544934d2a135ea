/*
 * Tells DiffUtil how to compare two favourite wallpaper lists: items are matched, and judged
 * unchanged, by path alone.
 */
package app.wallpaper.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.example.appboilerplate.model.SingleWallpaperModel;

/** Favourite wallpapers are the same item, and unchanged, when their paths match. */
public final class FavouriteDiffCallback extends DiffUtil.ItemCallback<SingleWallpaperModel> {
    @Override
    public boolean areItemsTheSame(@NonNull SingleWallpaperModel oldItem, @NonNull SingleWallpaperModel newItem) {
        return oldItem.path.equals(newItem.path);
    }

    @Override
    public boolean areContentsTheSame(@NonNull SingleWallpaperModel oldItem, @NonNull SingleWallpaperModel newItem) {
        // This is the same test as identity, so matched rows never get a change update; a null old
        // path throws.
        return oldItem.path.equals(newItem.path);
    }
}
