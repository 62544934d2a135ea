/*
 * Holds the views of a screen in three layouts, told apart by variant 0, 1 or 2, each with its own
 * constructor. Shared slots are widened to View, ViewGroup or Object so each layout's different
 * widget fits in them, and callers cast only after checking variant. Variant 2 also fills six
 * extra non-final fields that stay null in the others, and points some pairs of slots at one view.
 * getRoot, getLoadingLayout and getProgressBar read the same slots whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.example.appboilerplate.utils.DrawView;
import com.google.android.material.tabs.TabLayout;

public final class EditorScreenBinding implements ViewBinding {
    // Tells which of the layouts below this binding was built for.
    public final int variant;
    public final ConstraintLayout rootView;
    /**
     * FrameLayout in variants 0 and 1, the access Button in variant 2.
     */
    public final View actionView;
    public final View labelView;
    /**
     * FrameLayout in all three variants, so the loading getters below need no cast.
     */
    public final FrameLayout contentFrame;
    public final ImageView closeIcon;
    public final ImageView playIcon;
    public final ImageView overlayIcon;
    /**
     * FrameLayout in variants 0 and 1, a ConstraintLayout in variant 2, where adContainer holds
     * the same view.
     */
    public final ViewGroup drawerContainer;
    public final FrameLayout pagerFrame;
    public final ImageView likeIcon;
    public final ImageView shareIcon;
    public final View toolbarIcon;
    /**
     * LinearLayout in variant 0, DrawerLayout in variant 1, ConstraintLayout in variant 2.
     */
    public final ViewGroup adContainer;
    /**
     * LinearLayout in variant 0, TextView in variant 1, and in variant 2 the pro ImageView that
     * toolbarIcon also holds.
     */
    public final View statusView;
    /**
     * Object because variant 0 stores an app.ads.AdLoadRequest here, beside a TabLayout in variant
     * 1 and a TextView in variant 2.
     */
    public final Object textLabel;
    public final View tabContent;
    /**
     * GestureFrameLayout in variant 0, ViewPager2 in variant 1, RecyclerView in variant 2.
     */
    public final View pagerContent;
    public final View toolbarContainer;
    /**
     * CoordinatorLayout in variants 0 and 1, an android.widget.Toolbar in variant 2, where
     * toolbarContainer holds the same view.
     */
    public final ViewGroup toolbar;

    /** Variant 2 only (the wallpaper preview): its access button, null in the other variants. */
    public Button actionButton;
    /** Variant 2 only: the apply button. */
    public ImageView backgroundImage;
    /** Variant 2 only: the download button. */
    public ImageView drawView;
    /** Variant 2 only: the like button. */
    public ImageView imageOverlay;
    /** Variant 2 only: the banner frame. */
    public FrameLayout nativeAdFrame;
    /** Variant 2 only: the "sponsored" text shown over ad pages. */
    public TextView titleText;

    /**
     * Variant 2, the wallpaper preview; the arguments come in the order of their view ids. There
     * textLabel is the ad button (TextView), tabContent the pro button (TextView) and pagerContent
     * the wallpaper RecyclerView.
     */
    public EditorScreenBinding(ConstraintLayout rootView, Button accessBtn, TextView adBtn, FrameLayout animation,
            ImageView applyIv, ImageView backBtn, ImageView backgroundBlur, FrameLayout bottomSheetContainer,
            FrameLayout consoliBannerView, ImageView download, ImageView home, ImageView like,
            ConstraintLayout multipleBtn, ImageView pro, TextView proBtn, RecyclerView wallpaperRecycler,
            ImageView share, TextView sponsoredText, Toolbar toolbar) {
        // In this variant several slots share one view: actionView and actionButton, labelView and
        // textLabel, closeIcon and overlayIcon, drawerContainer and adContainer, toolbarIcon and
        // statusView, toolbarContainer and toolbar; a change made through one field shows through
        // the other.
        this.variant = 2;
        this.rootView = rootView;
        this.actionView = accessBtn;
        this.actionButton = accessBtn;
        this.labelView = adBtn;
        this.textLabel = adBtn;
        this.contentFrame = animation;
        this.backgroundImage = applyIv;
        this.playIcon = backBtn;
        this.closeIcon = backgroundBlur;
        this.overlayIcon = backgroundBlur;
        this.pagerFrame = bottomSheetContainer;
        this.nativeAdFrame = consoliBannerView;
        this.drawView = download;
        this.shareIcon = home;
        this.imageOverlay = like;
        this.drawerContainer = multipleBtn;
        this.adContainer = multipleBtn;
        this.toolbarIcon = pro;
        this.statusView = pro;
        this.tabContent = proBtn;
        this.pagerContent = wallpaperRecycler;
        this.likeIcon = share;
        this.titleText = sponsoredText;
        this.toolbarContainer = toolbar;
        this.toolbar = toolbar;
    }

    /**
     * All three constructors take nineteen arguments, and types decide which one runs: a Button
     * second argument picks variant 2, a FrameLayout then ImageView picks this variant 1, a
     * FrameLayout then LinearLayout picks variant 0. The six variant-2 fields are non-final, so
     * this form may leave them null while it must set every final slot.
     */
    public EditorScreenBinding(ConstraintLayout rootView, FrameLayout contentFrame, ImageView closeIcon,
            FrameLayout drawerContainer, DrawerLayout adContainer, FrameLayout pagerFrame, ImageView playIcon,
            TextView statusView, CoordinatorLayout toolbarContainer, CoordinatorLayout toolbar,
            ImageView overlayIcon, ImageView likeIcon, AutoCompleteTextView toolbarIcon, ImageView shareIcon,
            LinearLayout labelView, FrameLayout actionView, TabLayout textLabel, FrameLayout tabContent,
            ViewPager2 pagerContent) {
        this.variant = 1;
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.closeIcon = closeIcon;
        this.drawerContainer = drawerContainer;
        this.adContainer = adContainer;
        this.pagerFrame = pagerFrame;
        this.playIcon = playIcon;
        this.statusView = statusView;
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
        this.overlayIcon = overlayIcon;
        this.likeIcon = likeIcon;
        this.toolbarIcon = toolbarIcon;
        this.shareIcon = shareIcon;
        this.labelView = labelView;
        this.actionView = actionView;
        this.textLabel = textLabel;
        this.tabContent = tabContent;
        this.pagerContent = pagerContent;
    }

    /**
     * Also leaves the six variant-2 fields null; here textLabel receives an AdLoadRequest and
     * tabContent a DrawView.
     */
    public EditorScreenBinding(ConstraintLayout rootView, FrameLayout contentFrame, LinearLayout labelView,
            ImageView closeIcon, app.ads.AdLoadRequest textLabel, LinearLayout adContainer,
            FrameLayout drawerContainer, DrawView tabContent, FrameLayout pagerFrame,
            GestureFrameLayout pagerContent, ImageView playIcon, LinearLayout statusView,
            CoordinatorLayout toolbarContainer, ImageView overlayIcon, FrameLayout actionView, ImageView likeIcon,
            ImageView shareIcon, CoordinatorLayout toolbar, ImageView toolbarIcon) {
        this.variant = 0;
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.labelView = labelView;
        this.closeIcon = closeIcon;
        this.textLabel = textLabel;
        this.adContainer = adContainer;
        this.drawerContainer = drawerContainer;
        this.tabContent = tabContent;
        this.pagerFrame = pagerFrame;
        this.pagerContent = pagerContent;
        this.playIcon = playIcon;
        this.statusView = statusView;
        this.toolbarContainer = toolbarContainer;
        this.overlayIcon = overlayIcon;
        this.actionView = actionView;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
        this.toolbarIcon = toolbarIcon;
    }

    /** The loading overlay: in variant 1 (activity_home) contentFrame holds R.id.animation. */
    public final FrameLayout getLoadingLayout() {
        // Returns contentFrame whatever the variant; in variant 2 that is the frame passed as
        // animation.
        return contentFrame;
    }

    /** The loading overlay under the name the wallpaper preview uses (variant 2: R.id.animation). */
    public final FrameLayout getProgressBar() {
        // Same field as getLoadingLayout, so both names reach one view.
        return contentFrame;
    }

    @Override
    public final View getRoot() {
        // Every branch returns rootView, so variant does not affect the result.
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
