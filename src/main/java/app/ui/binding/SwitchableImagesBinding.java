/*
 * View binding over a ConstraintLayout root and two image views, tagged with a variant number
 * chosen by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableImagesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;
    public final int var;

    /**
     * Stores the references unchecked, and cls becomes var.
     */
    public SwitchableImagesBinding(ConstraintLayout rootView, ImageView firstImage, ImageView secondImage, int cls) {
        this.var = cls;
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }


    @Override
    public final View getRoot() {
        // Both branches return rootView, so cls has no effect on the result.
        switch (this.var) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
