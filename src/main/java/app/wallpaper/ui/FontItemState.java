/*
 * Diff callback for font lists: two items count as the same entry when their hash codes match, and
 * their contents count as unchanged when their typefaces are equal by equals.
 */
package app.wallpaper.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.example.appboilerplate.model.FontsModel;

public final class FontItemState extends DiffUtil.ItemCallback<FontsModel> {
    @Override
    public boolean areItemsTheSame(@NonNull FontsModel oldItem, @NonNull FontsModel newItem) {
        return oldItem.hashCode() == newItem.hashCode();
    }

    @Override
    public boolean areContentsTheSame(@NonNull FontsModel oldItem, @NonNull FontsModel newItem) {
        return oldItem.getTypeface().equals(newItem.getTypeface());
    }
}
