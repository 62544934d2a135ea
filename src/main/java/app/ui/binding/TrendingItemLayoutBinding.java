/*
 * Inflates the trending item layout and binds a category name, five preview images, an item count
 * and a pro icon. Nine child IDs are checked in a fixed chain, and a NullPointerException names
 * the first one missing. The more image is part of that chain but is not kept in the binding, so
 * the layout must contain it even though callers cannot reach it through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

public final class TrendingItemLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView categoryName;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final TextView itemCount;
    public final ImageView proIcon;


    /**
     * inflate passes the images found under image1 through image5 in that order, then item_count
     * and pro.
     */
    public TrendingItemLayoutBinding(
            ConstraintLayout rootView,
            TextView categoryName,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView fourthImage,
            ImageView fifthImage,
            TextView itemCount, ImageView proIcon) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.itemCount = itemCount;
        this.proIcon = proIcon;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller adds the
     * root itself. Each nested check sets targetViewId just before its lookup, so on failure it
     * still names the lookup that returned null. For example, if image3 is missing, the chain
     * stops after category_name, image1 and image2 succeed. The message then ends with the image3
     * resource name, and item_count, more and pro are never looked up.
     */
    public static TrendingItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.trending_item_layout, parent, false);
        int targetViewId = R.id.category_name;
        TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, targetViewId);
        if (categoryName != null) {
            targetViewId = R.id.image1;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, targetViewId);
            if (firstImage != null) {
                targetViewId = R.id.image2;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, targetViewId);
                if (secondImage != null) {
                    targetViewId = R.id.image3;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, targetViewId);
                    if (thirdImage != null) {
                        targetViewId = R.id.image4;
                        ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, targetViewId);
                        if (fourthImage != null) {
                            targetViewId = R.id.image5;
                            ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, targetViewId);
                            if (fifthImage != null) {
                                targetViewId = R.id.item_count;
                                TextView itemCount = (TextView) ViewBindings.findChildViewById(rootView, targetViewId);
                                if (itemCount != null) {
                                    // This lookup only checks that the view exists; the result is
                                    // not passed to the constructor.
                                    targetViewId = R.id.more;
                                    ImageView moreImage = (ImageView) ViewBindings.findChildViewById(rootView, targetViewId);
                                    if (moreImage != null) {
                                        targetViewId = R.id.pro;
                                        ImageView proIcon = (ImageView) ViewBindings.findChildViewById(rootView, targetViewId);
                                        if (proIcon != null) {
                                            // The root is cast only here, after all nine children
                                            // were found, so a root of another type fails with
                                            // ClassCastException rather than the missing-view
                                            // message.
                                            return new TrendingItemLayoutBinding((ConstraintLayout) rootView, categoryName, firstImage, secondImage
                                                    , thirdImage, fourthImage, fifthImage, itemCount, proIcon);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName converts the integer ID into
        // its full package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(targetViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
