/*
 * Holds every view of one editing-screen layout, handed in through a single constructor; there is
 * no variant, so each field always has its declared type. It bundles image, drawing and sticker
 * views, several buttons and lists, a seek bar with its text, and a nested options binding.
 * getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.example.appboilerplate.customviews.SimpleDrawingView;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaopo.flying.sticker.StickerView;

public final class GalleryBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * LinearLayout like waterMark, the last argument; only argument position keeps the two apart.
     */
    public final LinearLayout actionsContainer;

    public final FrameLayout animationContainer;

    public final ImageView back;

    /**
     * The included background options layout (hand and text buttons).
     */
    public final SwitchableImagesBinding backgorundOptionsView;

    public final PhotoView backgroundImage;

    /**
     * This is a RecyclerView, like colorsRv. Because the two share a type, only argument order
     * keeps them apart.
     */
    public final RecyclerView bottomBarRv;

    public final ImageView cancel;

    public final ImageView closeLayers;

    public final RecyclerView colorsRv;

    public final FrameLayout consoliBannerView;

    /**
     * Its own DragDropSwipeRecyclerView type keeps it apart from the two plain RecyclerView slots.
     */
    public final DragDropSwipeRecyclerView dragDropRecycler;

    public final ImageView draw;

    public final SimpleDrawingView drawingView;

    public final ImageView erase;

    /**
     * A ConstraintLayout separate from rootView; both share that type, so only argument order
     * tells them apart.
     */
    public final ConstraintLayout frameLayout;

    public final ImageView layers;

    public final CoordinatorLayout myCoordinatorLayout;

    public final ImageView next;

    public final FrameLayout optionFragContainer;

    public final FrameLayout puzzleContainer;

    public final ImageView redo;

    public final SeekBar seekbar;

    public final TextView seekbarProgress;

    /**
     * Same CoordinatorLayout type as myCoordinatorLayout, so swapping the two arguments still
     * compiles.
     */
    public final CoordinatorLayout snackbar;

    public final StickerView stickerView;

    public final FrameLayout stickerViewContainer;

    public final ImageView undo;

    public final LinearLayout waterMark;

    /**
     * Twenty-nine arguments are assigned one to one in field order with no checks, so a null
     * argument stays null in its field. Nine ImageView and five FrameLayout parameters sit among
     * them, some side by side, such as cancel and closeLayers or optionFragContainer and
     * puzzleContainer, so a swap compiles and binds the wrong view.
     */
    public GalleryBinding(ConstraintLayout rootView, LinearLayout actionsContainer, FrameLayout animationContainer,
            ImageView back, SwitchableImagesBinding backgorundOptionsView, PhotoView backgroundImage, RecyclerView bottomBarRv,
            ImageView cancel, ImageView closeLayers, RecyclerView colorsRv,
            FrameLayout consoliBannerView, DragDropSwipeRecyclerView dragDropRecycler, ImageView draw,
            SimpleDrawingView drawingView, ImageView erase, ConstraintLayout frameLayout, ImageView layers,
            CoordinatorLayout myCoordinatorLayout, ImageView next, FrameLayout optionFragContainer,
            FrameLayout puzzleContainer, ImageView redo, SeekBar seekbar, TextView seekbarProgress,
            CoordinatorLayout snackbar, StickerView stickerView, FrameLayout stickerViewContainer, ImageView undo,
            LinearLayout waterMark) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.animationContainer = animationContainer;
        this.back = back;
        this.backgorundOptionsView = backgorundOptionsView;
        this.backgroundImage = backgroundImage;
        this.bottomBarRv = bottomBarRv;
        this.cancel = cancel;
        this.closeLayers = closeLayers;
        this.colorsRv = colorsRv;
        this.consoliBannerView = consoliBannerView;
        this.dragDropRecycler = dragDropRecycler;
        this.draw = draw;
        this.drawingView = drawingView;
        this.erase = erase;
        this.frameLayout = frameLayout;
        this.layers = layers;
        this.myCoordinatorLayout = myCoordinatorLayout;
        this.next = next;
        this.optionFragContainer = optionFragContainer;
        this.puzzleContainer = puzzleContainer;
        this.redo = redo;
        this.seekbar = seekbar;
        this.seekbarProgress = seekbarProgress;
        this.snackbar = snackbar;
        this.stickerView = stickerView;
        this.stickerViewContainer = stickerViewContainer;
        this.undo = undo;
        this.waterMark = waterMark;
    }

    @Override
    public final View getRoot() {
        // Returns rootView, not frameLayout, even though both are ConstraintLayouts.
        return this.rootView;
    }
}
