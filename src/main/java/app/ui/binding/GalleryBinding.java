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

/**
 * This binding serves a single layout, so it has no variant field. Every slot keeps its concrete
 * widget type, so no casts are needed.
 */
public final class GalleryBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout background;

    public final FrameLayout bottomAdFrame;

    public final ImageView bgImage;

    /**
     * This is a PostRunnable, the same type PhotoEditorBinding variant 0 stores in sidePanel.
     */
    public final PostRunnable includedLayout;

    public final PhotoView photoView;

    /**
     * This is a RecyclerView, like stickerList. Because the two share a type, only argument order
     * keeps them apart.
     */
    public final RecyclerView colorAdapter;

    public final ImageView clearBtn;

    public final ImageView colorCodeImage;

    public final RecyclerView stickerList;

    public final FrameLayout currentPhotoBackground;

    public final DragDropSwipeRecyclerView dragRecycler;

    public final ImageView currentPhotoView;

    public final SimpleDrawingView customView;

    public final ImageView doneBtn;

    public final ConstraintLayout buttonLayout;

    public final ImageView heightAdjuster;

    public final CoordinatorLayout coordinator;

    public final ImageView rotateBtn;

    public final FrameLayout headerContainer;

    public final FrameLayout stickerHolder;

    public final ImageView stickerBtn;

    public final SeekBar heightSeekBar;

    public final TextView labelOne;

    public final CoordinatorLayout snackbarArea;

    public final StickerView stickerView;

    public final FrameLayout adFrame;

    public final ImageView undoBtn;

    public final LinearLayout toolbarContainer;

    /**
     * The twenty-nine arguments come in field order. Nine are ImageViews and five are
     * FrameLayouts, so a swapped pair still compiles and binds the wrong view.
     */
    public GalleryBinding(ConstraintLayout rootView, LinearLayout background, FrameLayout bottomAdFrame,
            ImageView bgImage, PostRunnable includedLayout, PhotoView photoView, RecyclerView colorAdapter,
            ImageView clearBtn, ImageView colorCodeImage, RecyclerView stickerList,
            FrameLayout currentPhotoBackground, DragDropSwipeRecyclerView dragRecycler, ImageView currentPhotoView,
            SimpleDrawingView customView, ImageView doneBtn, ConstraintLayout buttonLayout, ImageView heightAdjuster,
            CoordinatorLayout coordinator, ImageView rotateBtn, FrameLayout headerContainer,
            FrameLayout stickerHolder, ImageView stickerBtn, SeekBar heightSeekBar, TextView labelOne,
            CoordinatorLayout snackbarArea, StickerView stickerView, FrameLayout adFrame, ImageView undoBtn,
            LinearLayout toolbarContainer) {
        this.rootView = rootView;
        this.background = background;
        this.bottomAdFrame = bottomAdFrame;
        this.bgImage = bgImage;
        this.includedLayout = includedLayout;
        this.photoView = photoView;
        this.colorAdapter = colorAdapter;
        this.clearBtn = clearBtn;
        this.colorCodeImage = colorCodeImage;
        this.stickerList = stickerList;
        this.currentPhotoBackground = currentPhotoBackground;
        this.dragRecycler = dragRecycler;
        this.currentPhotoView = currentPhotoView;
        this.customView = customView;
        this.doneBtn = doneBtn;
        this.buttonLayout = buttonLayout;
        this.heightAdjuster = heightAdjuster;
        this.coordinator = coordinator;
        this.rotateBtn = rotateBtn;
        this.headerContainer = headerContainer;
        this.stickerHolder = stickerHolder;
        this.stickerBtn = stickerBtn;
        this.heightSeekBar = heightSeekBar;
        this.labelOne = labelOne;
        this.snackbarArea = snackbarArea;
        this.stickerView = stickerView;
        this.adFrame = adFrame;
        this.undoBtn = undoBtn;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return this.rootView;
    }
}
