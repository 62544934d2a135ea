/*
 * Compares Integer list entries for a ListAdapter. Integer's hashCode is its int value and
 * toString is its decimal text, so both checks come down to value equality. For example, 5 and 5
 * match and 5 and 6 do not, so two equal colors count as one item.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.DiffUtil;

public final class IntegerDiffCallback extends DiffUtil.ItemCallback {

	@Override
	public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		Integer oldValue = (Integer) oldItem;
		Integer newValue = (Integer) newItem;
		return oldValue.toString().equals(newValue.toString());
	}

	@Override
	public final boolean areItemsTheSame(Object colorInt1, Object colorInt2) {
		Integer oldValue = (Integer) colorInt1;
		Integer newValue = (Integer) colorInt2;
		return oldValue.hashCode() == newValue.hashCode();
	}
}
