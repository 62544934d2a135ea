/*
 * Compares S3ParentDataObject entries for DiffUtil: equal hash codes mark the same item, and equal
 * toString texts mark unchanged contents, so a row is rebound only when that text differs.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.example.appboilerplate.model.S3ParentDataObject;

public final class S3ParentDataDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return ((S3ParentDataObject) obj).toString().equals(((S3ParentDataObject) obj2).toString());
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((S3ParentDataObject) obj).hashCode() == ((S3ParentDataObject) obj2).hashCode();
    }
}
