/*
 * Holds a list item's root ConstraintLayout and its one shaped avatar image; getRoot hands back
 * that root for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ShapeableImageView avatar;

    /**
     * Both views are stored as given, with no lookup or null check here.
     */
    public AvatarItemBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView) {
        this.rootView = constraintLayout;
        this.avatar = shapeableImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
