/*
 * Inflates the selected-wallpaper item layout and binds its ad frame, pro badge and wallpaper
 * image. If a required view cannot be found, it throws a NullPointerException named after the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

public final class SelectedWallpaperItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final ImageView proBadge;
    public final ImageView selectedImage;

    public SelectedWallpaperItemBinding(
            ConstraintLayout rootView,
            FrameLayout adContainer,
            ImageView proBadge,
            ImageView selectedImage) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.proBadge = proBadge;
        this.selectedImage = selectedImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order, ad_container, then pro, then selected_wallpaper_iv, and stop
     * at the first miss. targetViewId is updated before each lookup, so the error names the view
     * that failed. For example, a layout lacking the badge reports pro even if the image is also
     * absent.
     */
    public static SelectedWallpaperItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootLayout = inflater.inflate(R.layout.selected_wallpaper_item, parent, false);
        int targetViewId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootLayout, targetViewId);
        if (adContainer != null) {
            // The cast happens before the remaining lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when every child exists.
            ConstraintLayout rootLayoutCasted = (ConstraintLayout) rootLayout;
            targetViewId = R.id.pro;
            ImageView proBadge = (ImageView) ViewBindings.findChildViewById(rootLayout, targetViewId);
            if (proBadge != null) {
                targetViewId = R.id.selected_wallpaper_iv;
                ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootLayout, targetViewId);
                if (selectedImage != null) {
                    return new SelectedWallpaperItemBinding(rootLayoutCasted, adContainer, proBadge, selectedImage);
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        String resourceName = rootLayout.getResources().getResourceName(targetViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
