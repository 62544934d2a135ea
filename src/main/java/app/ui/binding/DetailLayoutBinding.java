/*
 * View binding for a detail-style screen that stores fifteen views supplied by the caller, plus a
 * variant number. It also exposes five of those text views a second time under plan-price names.
 * Each alias field therefore points to the same object as one of the primary fields, and writing
 * through either name changes the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DetailLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final LinearLayout actionRow;
    public final TextView subtitleText;
    public final CoordinatorLayout contentPanel;
    public final TextView footerText;
    public final CoordinatorLayout bottomPanel;
    public final MaterialButton actionButton;

    public final TextView hintText;
    public final LinearLayout infoRow;
    public final TextView priceText;
    public final TextView ratingText;
    public final RelativeLayout badgeLayout;
    public final TextView countText;
    /**
     * Comes from the constructor's last argument; getRoot returns the same view whatever it holds.
     */
    public final int var;

    /** The trial screen's plan texts, by their roles there (the same views as the fields above). */
    public final TextView weeklyPriceText;
    public final TextView monthlyPriceText;
    public final TextView monthlyDiscountText;
    public final TextView yearlyPriceText;
    public final TextView yearlyDiscountText;

    /**
     * No lookup or inflation happens here, so every view must already exist, and references are
     * stored without null checks.
     */
    public DetailLayoutBinding(ConstraintLayout rootView, ImageView thumbnail, TextView title,
                                LinearLayout actionRow, TextView subtitle,
                                CoordinatorLayout contentPanel, TextView footer,
                                CoordinatorLayout bottomPanel, MaterialButton actionBtn, TextView hint,
                                LinearLayout infoRow, TextView price,
                                TextView rating, RelativeLayout badgeLayout, TextView count, int residualCount) {
        var = residualCount;
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.titleText = title;
        this.actionRow = actionRow;
        this.subtitleText = subtitle;
        this.contentPanel = contentPanel;
        this.footerText = footer;
        this.bottomPanel = bottomPanel;
        this.actionButton = actionBtn;
        this.hintText = hint;
        this.infoRow = infoRow;
        this.priceText = price;
        this.ratingText = rating;
        this.badgeLayout = badgeLayout;
        this.countText = count;
        // The aliases do not follow argument position: price becomes weekly, subtitle the monthly
        // price, title the monthly discount, count the yearly price and rating the yearly
        // discount.
        this.weeklyPriceText = price;
        this.monthlyPriceText = subtitle;
        this.monthlyDiscountText = title;
        this.yearlyPriceText = count;
        this.yearlyDiscountText = rating;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView.
        switch (var) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
