/*
 * Inflates the color item layout and binds its single image view, throwing when that view is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

public final class ColorItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView colorImage;


    public ColorItemBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.colorImage = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ColorItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root to a parent itself.
        View rootView = inflater.inflate(R.layout.color_item, parent, false);
        int targetViewId = R.id.color_img;
        ImageView colorImage = (ImageView)ViewBindings.findChildViewById(rootView, targetViewId);
        if (colorImage == null) {
            // getResourceName turns the numeric ID into its full resource name, so the message
            // identifies the missing view.
            String resourceName = rootView.getResources().getResourceName(targetViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ColorItemBinding((ConstraintLayout)rootView, colorImage);
    }


}
