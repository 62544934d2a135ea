/*
 * Inflates the category item layout and binds its text and icon views, failing fast when either
 * required child is absent.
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

public final class CategoryItemLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView dataText;
    public final ImageView iconImage;


    /**
     * The argument order is image first, text second and root last.
     */
    public CategoryItemLayoutBinding(ImageView imageView, TextView categoryTextView, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.dataText = categoryTextView;
        this.iconImage = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching to parent, then looks up category_data and category_iv in turn.
     * targetViewId always holds the ID of the latest lookup, so a null result throws with exactly
     * that view's name. For example, a layout with the text but no icon reports the category_iv
     * resource name.
     */
    public static CategoryItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.category_item_layout, parent, false);
        int targetViewId = R.id.category_data;
        TextView dataText = (TextView) ViewBindings.findChildViewById(rootView, targetViewId);
        if(dataText != null) {
            targetViewId = R.id.category_iv;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, targetViewId);

            if (iconImage != null) {
                // The cast requires the layout's top element to be a ConstraintLayout, or it
                // throws ClassCastException.
                return new CategoryItemLayoutBinding(iconImage, dataText, (ConstraintLayout)rootView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(targetViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
