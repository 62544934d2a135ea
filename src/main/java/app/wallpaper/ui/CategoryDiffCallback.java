/*
 * Tells ListAdapter how two BottomBarModel lists differ. Two entries count as the same item when
 * their hashCode values are equal, and as unchanged when their toString output is equal, so both
 * rules follow BottomBarModel's own versions of those methods.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.example.appboilerplate.model.BottomBarModel;

public final class CategoryDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		BottomBarModel oldModel = (BottomBarModel) oldItem;
		BottomBarModel newModel = (BottomBarModel) newItem;
		return oldModel.toString().equals(newModel.toString());
	}

	@Override
	public final boolean areItemsTheSame(Object oldItem, Object newItem) {
		BottomBarModel oldModel = (BottomBarModel) oldItem;
		BottomBarModel newModel = (BottomBarModel) newItem;
		return oldModel.hashCode() == newModel.hashCode();
	}
}
