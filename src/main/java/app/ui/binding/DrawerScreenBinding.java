/*
 * Holds the views of a screen that exists in two layouts; each constructor records which one in
 * variant and fills every slot with that layout's view. Slots whose widget type differs between
 * the layouts are declared as View or ViewGroup, so code reading them must check variant before
 * casting. getRoot returns rootView for either layout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appboilerplate.views.FlowRecycler;
import com.google.android.material.navigation.NavigationView;

public final class DrawerScreenBinding implements ViewBinding {
    // Tells which of the layouts below this binding was built for.
    public final int variant;
    public final ConstraintLayout rootView;
    public final FrameLayout contentFrame;
    public final ImageView avatarImage;
    public final FrameLayout filterFrame;
    /**
     * FrameLayout in variant 1, ImageView in variant 0.
     */
    public final View navHeader;
    public final ImageView menuIcon;
    public final ImageView searchIcon;
    public final CoordinatorLayout coordinator;
    public final LinearLayout bottomBar;
    /**
     * LinearLayout in variant 1, ImageView in variant 0.
     */
    public final View actionView;
    /**
     * FlowRecycler in variant 1, DrawerLayout in variant 0.
     */
    public final ViewGroup flowContainer;
    public final ImageView sortIcon;
    public final CoordinatorLayout snackbarHost;
    public final TextView titleText;
    /**
     * TextView in variant 1, NavigationView in variant 0.
     */
    public final View navView;
    /**
     * android.widget.Toolbar in variant 1, the androidx.appcompat Toolbar in variant 0.
     */
    public final ViewGroup toolbar;

    /**
     * Both constructors take sixteen arguments, so the compiler picks one by argument types: a
     * FrameLayout second argument selects this variant-1 form, an ImageView selects variant 0.
     */
    public DrawerScreenBinding(ConstraintLayout rootView, FrameLayout contentFrame, ImageView avatarImage,
            FrameLayout filterFrame, FrameLayout navHeader, ImageView menuIcon, ImageView searchIcon,
            CoordinatorLayout coordinator, LinearLayout bottomBar, LinearLayout actionView,
            FlowRecycler flowContainer, ImageView sortIcon, CoordinatorLayout snackbarHost, TextView titleText,
            TextView navView, Toolbar toolbar) {
        this.variant = 1;
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.avatarImage = avatarImage;
        this.filterFrame = filterFrame;
        this.navHeader = navHeader;
        this.menuIcon = menuIcon;
        this.searchIcon = searchIcon;
        this.coordinator = coordinator;
        this.bottomBar = bottomBar;
        this.actionView = actionView;
        this.flowContainer = flowContainer;
        this.sortIcon = sortIcon;
        this.snackbarHost = snackbarHost;
        this.titleText = titleText;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    /**
     * Arguments come in a different order than in the variant-1 form, yet every final field is
     * still assigned, as Java requires of each constructor.
     */
    public DrawerScreenBinding(ConstraintLayout rootView, ImageView avatarImage, FrameLayout contentFrame,
            TextView titleText, ImageView menuIcon, LinearLayout bottomBar, ImageView searchIcon,
            DrawerLayout flowContainer, FrameLayout filterFrame, ImageView sortIcon, CoordinatorLayout coordinator,
            CoordinatorLayout snackbarHost, NavigationView navView, ImageView navHeader, ImageView actionView,
            androidx.appcompat.widget.Toolbar toolbar) {
        this.variant = 0;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.menuIcon = menuIcon;
        this.bottomBar = bottomBar;
        this.searchIcon = searchIcon;
        this.flowContainer = flowContainer;
        this.filterFrame = filterFrame;
        this.sortIcon = sortIcon;
        this.coordinator = coordinator;
        this.snackbarHost = snackbarHost;
        this.navView = navView;
        this.navHeader = navHeader;
        this.actionView = actionView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the result does not depend on variant.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
