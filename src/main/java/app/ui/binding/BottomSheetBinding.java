/*
 * Holds the views of whichever layout built it, with one constructor per layout. Every field is
 * final, so each constructor assigns all of them: its own from the arguments and the rest null.
 * Callers read variant to know which group is filled before using a slot. getRoot returns the
 * ConstraintLayout root for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * This binding is shared by three layouts: the text style panel (variant 0), the result screen
 * (variant 1) and the save options sheet (variant 2). Each constructor fills only the slots of its
 * layout; the others stay null.
 */
public final class BottomSheetBinding implements ViewBinding {
    // Tells which of the layouts below this binding was built for.
    public final int variant;
    /**
     * Present in every variant, unlike the slots below.
     */
    public final ConstraintLayout rootView;

    // Variant 0: fragment_style.
    public final ImageView alignCentre;
    public final ImageView alignLeft;
    public final ImageView alignRight;
    public final ImageView cancel;
    public final ImageView lowercase;
    public final ImageView underline;
    public final ImageView uppercase;

    // Variant 1: activity_result.
    public final ImageView back;
    public final FrameLayout bannerAdView;
    public final PhotoView createdImage;
    public final CoordinatorLayout myCoordinatorLayout;
    public final TextView no;
    public final CoordinatorLayout snackBarView;

    // Variant 2: the save options bottom sheet.
    public final FrameLayout animation;
    public final LinearLayout linear1;
    public final LinearLayout linear2;
    public final LinearLayout linear3;
    public final LinearLayout linear4;
    public final ImageView proIc;

    /**
     * Variant 0.
     */
    public BottomSheetBinding(ConstraintLayout rootView, ImageView alignCentre, ImageView alignLeft,
            ImageView alignRight, ImageView cancel, ImageView lowercase, ImageView underline, ImageView uppercase) {
        // These variant numbers must match the group comments on the fields, because callers
        // switch on them to decide which slots they may use.
        this.variant = 0;
        this.rootView = rootView;
        this.alignCentre = alignCentre;
        this.alignLeft = alignLeft;
        this.alignRight = alignRight;
        this.cancel = cancel;
        this.lowercase = lowercase;
        this.underline = underline;
        this.uppercase = uppercase;
        // Java requires each final field to be assigned in every constructor; these explicit nulls
        // satisfy that and mark the slots of the other two layouts as empty.
        this.back = null;
        this.bannerAdView = null;
        this.createdImage = null;
        this.myCoordinatorLayout = null;
        this.no = null;
        this.snackBarView = null;
        this.animation = null;
        this.linear1 = null;
        this.linear2 = null;
        this.linear3 = null;
        this.linear4 = null;
        this.proIc = null;
    }

    /**
     * Variant 1.
     */
    public BottomSheetBinding(ConstraintLayout rootView, ImageView back, FrameLayout bannerAdView,
            PhotoView createdImage, CoordinatorLayout myCoordinatorLayout, TextView no,
            CoordinatorLayout snackBarView) {
        // myCoordinatorLayout and snackBarView share a type, so swapping them in a call compiles
        // without error; the call's argument order alone keeps them apart.
        this.variant = 1;
        this.rootView = rootView;
        this.back = back;
        this.bannerAdView = bannerAdView;
        this.createdImage = createdImage;
        this.myCoordinatorLayout = myCoordinatorLayout;
        this.no = no;
        this.snackBarView = snackBarView;
        // Variant 0's slots are cleared here just as variant 2's are below, so only the six
        // result-screen views are non-null.
        this.alignCentre = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.cancel = null;
        this.lowercase = null;
        this.underline = null;
        this.uppercase = null;
        this.animation = null;
        this.linear1 = null;
        this.linear2 = null;
        this.linear3 = null;
        this.linear4 = null;
        this.proIc = null;
    }

    /**
     * Variant 2.
     */
    public BottomSheetBinding(ConstraintLayout rootView, FrameLayout animation, LinearLayout linear1,
            LinearLayout linear2, LinearLayout linear3, LinearLayout linear4, ImageView proIc) {
        // The four LinearLayout arguments share a type, so only their position decides which
        // becomes linear1 to linear4.
        this.variant = 2;
        this.rootView = rootView;
        this.animation = animation;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linear3 = linear3;
        this.linear4 = linear4;
        this.proIc = proIc;
        this.alignCentre = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.cancel = null;
        this.lowercase = null;
        this.underline = null;
        this.uppercase = null;
        this.back = null;
        this.bannerAdView = null;
        this.createdImage = null;
        this.myCoordinatorLayout = null;
        this.no = null;
        this.snackBarView = null;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers get the layout without
     * a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
