/*
 * Binds the rate-us dialog layout to typed fields. inflate creates the view tree and hands it to
 * bind, which finds each required child by id and builds the binding only when all six are
 * present. The root LinearLayout is what getRoot returns as the dialog's content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * View binding of R.layout.custom_rating_dialog (the custom rate-us dialog).
 */
public final class RatingDialogBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ScaleRatingBar ratingBar;
    public final Button rateButton;
    public final TextView laterButton;

    /**
     * The constructor is private, so bind is the only way to build one, and every field it sets is
     * non-null.
     */
    private RatingDialogBinding(LinearLayout container, ImageView icon, TextView titleText, TextView descriptionText,
                                ScaleRatingBar ratingBar, Button rateButton, TextView laterButton) {
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
        this.laterButton = laterButton;
    }

    @Override
    public View getRoot() {
        return container;
    }

    /** Inflates R.layout.custom_rating_dialog, unattached, and binds it. */
    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the inflated root itself, and
        // that root gets no layout params from any parent.
        return bind(inflater.inflate(R.layout.custom_rating_dialog, null, false));
    }

    /**
     * Throws NullPointerException naming the first view of the layout that is missing.
     */
    public static RatingDialogBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain stops it still holds the id that
        // failed. For example, if icon is present but title_text is missing, the exception names
        // title_text.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.description_text;
                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.rating_bar;
                    ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                    if (ratingBar != null) {
                        id = R.id.rate_button;
                        Button rateButton = ViewBindings.findChildViewById(rootView, id);
                        if (rateButton != null) {
                            id = R.id.later_button;
                            TextView laterButton = ViewBindings.findChildViewById(rootView, id);
                            if (laterButton != null) {
                                // The root is cast to LinearLayout, so a layout with any other
                                // root type throws ClassCastException here.
                                return new RatingDialogBinding((LinearLayout) rootView, icon, titleText, descriptionText,
                                        ratingBar, rateButton, laterButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
