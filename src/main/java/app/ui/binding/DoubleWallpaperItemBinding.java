/*
 * Holds the six views of one double-wallpaper row so an adapter can reach them without repeated
 * lookups. The constructor only stores what it is given, and getRoot returns the row's
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of a double-wallpaper row (double_wallpaper_list_itm), as DoubleWallpaperAdapter finds them. */
public final class DoubleWallpaperItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView image;
    public final ImageView likeIcon;
    public final FrameLayout adFrame;
    public final LinearLayout optionsMenu;
    public final ImageView proBadge;

    /**
     * Arguments are stored as passed, with no null checks. image, likeIcon and proBadge are all
     * ImageViews, so a caller that swaps them still compiles.
     */
    public DoubleWallpaperItemBinding(
            ConstraintLayout rootView,
            ImageView image,
            ImageView likeIcon,
            FrameLayout adFrame,
            LinearLayout optionsMenu,
            ImageView proBadge) {
        this.rootView = rootView;
        this.image = image;
        this.likeIcon = likeIcon;
        this.adFrame = adFrame;
        this.optionsMenu = optionsMenu;
        this.proBadge = proBadge;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
