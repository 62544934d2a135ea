/*
 * View binding that holds a ConstraintLayout root, a second ConstraintLayout and a wallpaper image
 * view, all supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PairLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout secondaryContainer;
    public final ImageView wallpaperImage;

    /**
     * References are stored unchecked, and getRoot returns the first argument.
     */
    public PairLayoutBinding(ConstraintLayout rootView, ConstraintLayout secondaryContainer, ImageView wallpaperImage) {
        this.rootView = rootView;
        this.secondaryContainer = secondaryContainer;
        this.wallpaperImage = wallpaperImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
