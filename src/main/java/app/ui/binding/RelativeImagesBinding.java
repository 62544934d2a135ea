/*
 * View binding over a RelativeLayout root and two image views given by the caller, with no
 * inflation or lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeImagesBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final ImageView firstImage;

    public final ImageView secondImage;

    /**
     * imgFirst maps to firstImage and imgLast to secondImage.
     */
    public RelativeImagesBinding(RelativeLayout rootView, ImageView imgFirst, ImageView imgLast) {
        this.rootView = rootView;
        this.firstImage = imgFirst;
        this.secondImage = imgLast;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }

}
