/*
 * Holds the views of an editing screen in two layouts, told apart by variant 1 and 0. Slots whose
 * widget type differs are declared as View, ViewGroup or Object; the getters at the end give
 * sticker-editor names to slots and cast some back to variant 0's types. Those casting getters
 * work only on a variant-0 binding, and several getter pairs return the same field. getRoot
 * returns rootView either way.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.xiaopo.flying.sticker.StickerView;

public final class PhotoEditorBinding implements ViewBinding {
    // Tells which of the layouts below this binding was built for.
    public final int variant;
    public final ConstraintLayout rootView;
    public final FrameLayout contentFrame;
    public final ImageView previewImage;
    /**
     * This is typed Object because variant 0 stores a SwitchableImagesBinding here, while variant 1 stores a
     * NavigationView.
     */
    public final Object sidePanel;
    /**
     * MaterialAutoCompleteTextView in variant 1, PhotoView in variant 0.
     */
    public final View photoView;
    public final RecyclerView recyclerView;
    public final ImageView thumbnailImage;
    public final FrameLayout bannerFrame;
    /**
     * LinearLayout in variant 1, DragDropSwipeRecyclerView in variant 0.
     */
    public final ViewGroup dragRecycler;
    /**
     * LinearLayout in variant 1, FrameLayout in variant 0.
     */
    public final ViewGroup buttonLayout;
    /**
     * This is a TextView in variant 1 and, in 0, the layers panel's close button (its click closes the layers).
     */
    public final View headerView;
    /** Variant 0: the option bar's wrapper (frame_layout); null in 1. */
    public final ConstraintLayout barLayout;
    public final ImageView shareIcon;
    public final CoordinatorLayout coordinator;
    public final ImageView closeIcon;
    /**
     * DrawerLayout in variant 1, FrameLayout in variant 0.
     */
    public final ViewGroup drawerContainer;
    public final ImageView menuIcon;
    public final CoordinatorLayout snackbarHost;
    /**
     * The appcompat Toolbar in variant 1, a StickerView in variant 0, which getStickerView casts
     * back.
     */
    public final ViewGroup overlayContainer;
    /**
     * TextView in variant 1, FrameLayout in variant 0.
     */
    public final View footerView;
    public final ImageView actionIcon;
    /**
     * LinearLayout in variant 1, ConstraintLayout in variant 0.
     */
    public final ViewGroup mainContainer;

    /**
     * Both constructors take twenty-one arguments; the second argument's type picks the form, an
     * ImageView for this variant 1 and a FrameLayout for variant 0.
     */
    public PhotoEditorBinding(ConstraintLayout rootView, ImageView previewImage, FrameLayout contentFrame,
            TextView headerView, LinearLayout mainContainer, LinearLayout buttonLayout, ImageView thumbnailImage,
            DrawerLayout drawerContainer, RecyclerView recyclerView, FrameLayout bannerFrame, ImageView shareIcon,
            TextView footerView, CoordinatorLayout coordinator, NavigationView sidePanel, ImageView closeIcon,
            ImageView menuIcon, MaterialAutoCompleteTextView photoView, ImageView actionIcon,
            LinearLayout dragRecycler, CoordinatorLayout snackbarHost, Toolbar overlayContainer) {
        this.variant = 1;
        // barLayout is final, so Java needs an assignment in every constructor; this layout has no
        // such view and sets null, so getFrameLayout and getStickerOptionsLayout return null here.
        this.barLayout = null;
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.contentFrame = contentFrame;
        this.headerView = headerView;
        this.mainContainer = mainContainer;
        this.buttonLayout = buttonLayout;
        this.thumbnailImage = thumbnailImage;
        this.drawerContainer = drawerContainer;
        this.recyclerView = recyclerView;
        this.bannerFrame = bannerFrame;
        this.shareIcon = shareIcon;
        this.footerView = footerView;
        this.coordinator = coordinator;
        this.sidePanel = sidePanel;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.photoView = photoView;
        this.actionIcon = actionIcon;
        this.dragRecycler = dragRecycler;
        this.snackbarHost = snackbarHost;
        this.overlayContainer = overlayContainer;
    }

    public PhotoEditorBinding(ConstraintLayout rootView, FrameLayout contentFrame, ImageView previewImage,
            SwitchableImagesBinding sidePanel, PhotoView photoView, RecyclerView recyclerView, ImageView thumbnailImage,
            FrameLayout bannerFrame, DragDropSwipeRecyclerView dragRecycler, FrameLayout buttonLayout,
            ConstraintLayout barLayout, ImageView shareIcon, CoordinatorLayout coordinator, ImageView closeIcon,
            FrameLayout drawerContainer, ImageView menuIcon, CoordinatorLayout snackbarHost,
            StickerView overlayContainer, FrameLayout footerView, ImageView actionIcon,
            ConstraintLayout mainContainer) {
        this.variant = 0;
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.previewImage = previewImage;
        this.sidePanel = sidePanel;
        this.photoView = photoView;
        this.recyclerView = recyclerView;
        this.thumbnailImage = thumbnailImage;
        this.bannerFrame = bannerFrame;
        this.dragRecycler = dragRecycler;
        this.buttonLayout = buttonLayout;
        // No separate header view is passed in this form; headerView reuses thumbnailImage, so
        // both fields name one ImageView.
        this.headerView = thumbnailImage;
        this.barLayout = barLayout;
        this.shareIcon = shareIcon;
        this.coordinator = coordinator;
        this.closeIcon = closeIcon;
        this.drawerContainer = drawerContainer;
        this.menuIcon = menuIcon;
        this.snackbarHost = snackbarHost;
        this.overlayContainer = overlayContainer;
        this.footerView = footerView;
        this.actionIcon = actionIcon;
        this.mainContainer = mainContainer;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    // Names the sticker editor (variant 0) uses for the slots above.

    public SwitchableImagesBinding getSwitchable() {
        // Valid only for variant 0; in variant 1 sidePanel holds a NavigationView and this cast
        // throws ClassCastException.
        return (SwitchableImagesBinding) sidePanel;
    }

    public SwitchableImagesBinding getSwitchableImages() {
        // Same field and cast as getSwitchable.
        return (SwitchableImagesBinding) sidePanel;
    }

    public StickerView getStickerView() {
        // Variant 0 only: in variant 1 overlayContainer is a Toolbar and this cast throws
        // ClassCastException.
        return (StickerView) overlayContainer;
    }

    public FrameLayout getStickerViewContainer() {
        // Variant 0 only: in variant 1 footerView is a TextView, so this cast throws.
        return (FrameLayout) footerView;
    }

    public FrameLayout getAnimationContainer() {
        // No cast, so this works in both variants; getLoadingView returns the same frame.
        return contentFrame;
    }

    public FrameLayout getLoadingView() {
        return contentFrame;
    }

    public ImageView getCancelIcon() {
        // Returns previewImage, which holds an ImageView in either variant.
        return previewImage;
    }

    public RecyclerView getBottomBarRv() {
        // Same RecyclerView as getAddStickerButton; no cast is needed.
        return recyclerView;
    }

    public RecyclerView getAddStickerButton() {
        return recyclerView;
    }

    public FrameLayout getConsoliBannerView() {
        return bannerFrame;
    }

    public ConstraintLayout getFrameLayout() {
        // Returns null on a variant-1 binding, as getStickerOptionsLayout does.
        return barLayout;
    }

    public ConstraintLayout getStickerOptionsLayout() {
        return barLayout;
    }

    public ImageView getDoneIcon() {
        // Returns shareIcon uncast; getOverlayIcon, getRedo and getUndo likewise map to closeIcon,
        // menuIcon and actionIcon in either variant.
        return shareIcon;
    }

    public ImageView getOverlayIcon() {
        return closeIcon;
    }

    public ImageView getRedo() {
        // getRedo and getRedoButton both return menuIcon, just as getUndo and getUndoButton both
        // return actionIcon.
        return menuIcon;
    }

    public ImageView getRedoButton() {
        return menuIcon;
    }

    public CoordinatorLayout getSnackbar() {
        return snackbarHost;
    }

    public ImageView getUndo() {
        return actionIcon;
    }

    public ImageView getUndoButton() {
        return actionIcon;
    }

    public ConstraintLayout getLayersInfo() {
        // Variant 0 only: in variant 1 mainContainer is a LinearLayout and this cast throws
        // ClassCastException; getLayersLayout does the same.
        return (ConstraintLayout) mainContainer;
    }

    public ConstraintLayout getLayersLayout() {
        return (ConstraintLayout) mainContainer;
    }
}
