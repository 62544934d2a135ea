/*
 * Diff rules for lists of SingleS3DataObject. Two entries are the same item when their hashCode
 * values are equal, and unchanged when their toString output matches, so both rules depend on how
 * SingleS3DataObject implements those methods.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.example.appboilerplate.model.SingleS3DataObject;

public final class SingleS3DiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		SingleS3DataObject oldObject = (SingleS3DataObject) oldItem;
		SingleS3DataObject newObject = (SingleS3DataObject) newItem;
		return oldObject.toString().equals(newObject.toString());
	}

	@Override
	public final boolean areItemsTheSame(Object oldItem, Object newItem) {
		SingleS3DataObject oldObject = (SingleS3DataObject) oldItem;
		SingleS3DataObject newObject = (SingleS3DataObject) newItem;
		return oldObject.hashCode() == newObject.hashCode();
	}
}
