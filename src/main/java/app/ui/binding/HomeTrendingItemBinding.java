/*
 * Inflates home_trending_item_layout and binds its category text and category image, failing with
 * the first missing view's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

public final class HomeTrendingItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView categoryData;

    public final ImageView categoryIv;

    /**
     * Arguments come as image, text, then root, unlike field order; inflate passes them in that
     * order.
     */
    public HomeTrendingItemBinding(ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.categoryData = textView;
        this.categoryIv = imageView;
    }

    public static HomeTrendingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only lends layout parameters and the caller attaches
        // the root.
        View inflate = layoutInflater.inflate(R.layout.home_trending_item_layout, viewGroup, false);
        // category_data is looked up first, so if both views are missing the message names
        // category_data; category_iv is checked only once it exists.
        int missingId = R.id.category_data;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.category_data);
        if (textView != null) {
            missingId = R.id.category_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.category_iv);
            if (imageView != null) {
                // The root must be a ConstraintLayout or this cast throws.
                return new HomeTrendingItemBinding(imageView, textView, (ConstraintLayout) inflate);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
