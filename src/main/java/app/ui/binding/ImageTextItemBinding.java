/*
 * Holds a list item's root ConstraintLayout with one image and one text label; getRoot returns
 * that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView label;

    /**
     * Parameter order is image, text, root, which differs from field order; all three are stored
     * unchecked.
     */
    public ImageTextItemBinding(ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.label = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
