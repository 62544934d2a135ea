/*
 * Diff rules for lists of SubscriptionPackageModel. Two entries are treated as the same item when
 * their hashCode values are equal, and as unchanged when their toString output matches. Passing
 * anything other than a SubscriptionPackageModel fails the cast.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.example.appboilerplate.model.SubscriptionPackageModel;

public final class SubscriptionDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		SubscriptionPackageModel oldModel = (SubscriptionPackageModel) oldItem;
		SubscriptionPackageModel newModel = (SubscriptionPackageModel) newItem;
		return oldModel.toString().equals(newModel.toString());
	}

	@Override
	public final boolean areItemsTheSame(Object oldItem, Object newItem) {
		SubscriptionPackageModel oldModel = (SubscriptionPackageModel) oldItem;
		SubscriptionPackageModel newModel = (SubscriptionPackageModel) newItem;
		return oldModel.hashCode() == newModel.hashCode();
	}
}
