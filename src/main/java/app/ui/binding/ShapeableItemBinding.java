/*
 * Holds a list item's root ConstraintLayout, a title TextView and a shaped thumbnail image;
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final ShapeableImageView thumbnail;

    /**
     * Stores the three views as passed, in field order, with no lookup or null check; finding the
     * views is left to the caller.
     */
    public ShapeableItemBinding(ConstraintLayout constraintLayout, TextView textView, ShapeableImageView shapeableImageView) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.thumbnail = shapeableImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
