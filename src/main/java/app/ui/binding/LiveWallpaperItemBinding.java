/*
 * Holds the nine views of one live-wallpaper row so an adapter can bind them without further
 * lookups. The constructor stores its arguments as given, and getRoot returns the row's
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of a live-wallpaper row (live_wallpaper_list_itm), as LiveWallpaperAdapter finds them. */
public final class LiveWallpaperItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView download;
    public final ImageView image;
    public final ImageView likeIcon;
    /**
     * Typed as plain View, unlike its siblings, so widget-specific calls on it need a cast.
     */
    public final View line;
    public final FrameLayout adFrame;
    public final LinearLayout optionsMenu;
    public final ImageView proBadge;
    public final ImageView videoPlay;

    /**
     * Five of the parameters are ImageViews (download, image, likeIcon, proBadge, videoPlay), so
     * swapping two of them compiles without error. Keep each call's order in step with this one.
     */
    public LiveWallpaperItemBinding(
            ConstraintLayout rootView,
            ImageView download,
            ImageView image,
            ImageView likeIcon,
            View line,
            FrameLayout adFrame,
            LinearLayout optionsMenu,
            ImageView proBadge,
            ImageView videoPlay) {
        this.rootView = rootView;
        this.download = download;
        this.image = image;
        this.likeIcon = likeIcon;
        this.line = line;
        this.adFrame = adFrame;
        this.optionsMenu = optionsMenu;
        this.proBadge = proBadge;
        this.videoPlay = videoPlay;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
