/*
 * Plain view binding that holds a ConstraintLayout root and two image views passed in by the
 * caller. It does no inflation or lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImagesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView leftImage;
    public final ImageView rightImage;

    /**
     * References are stored as given, with no null checks.
     */
    public ConstraintImagesBinding(ConstraintLayout rootView, ImageView leftImage, ImageView rightImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }

}
