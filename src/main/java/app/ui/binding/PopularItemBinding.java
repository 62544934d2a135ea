/*
 * Inflates popular_item_layout and binds an image, a like icon, an ad frame and a pro badge,
 * naming the first missing view if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

public final class PopularItemBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final ImageView imageView;

    public final ImageView likeIcon;

    public final FrameLayout adFrame;

    public final ImageView proBadge;

    /**
     * Three ImageView parameters share a type, so only the order image, like, frame, pro keeps
     * them apart; inflate follows it.
     */
    public PopularItemBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, FrameLayout frameLayout, ImageView imageView3) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
        this.likeIcon = imageView2;
        this.adFrame = frameLayout;
        this.proBadge = imageView3;
    }

    public static PopularItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated unattached, so viewGroup only lends layout parameters.
        View inflate = layoutInflater.inflate(R.layout.popular_item_layout, viewGroup, false);
        // Lookups run in the fixed order image, like, main_ads_native, pro, each nested inside the
        // previous success; missingId always holds the id being sought, so if like and pro are
        // both absent the message names like.
        int missingId = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
        if (imageView != null) {
            missingId = R.id.like;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.like);
            if (imageView2 != null) {
                missingId = R.id.main_ads_native;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.main_ads_native);
                if (frameLayout != null) {
                    missingId = R.id.pro;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pro);
                    if (imageView3 != null) {
                        // The root must be a RelativeLayout or this cast throws
                        // ClassCastException.
                        return new PopularItemBinding((RelativeLayout) inflate, imageView, imageView2, frameLayout, imageView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
