/*
 * Holds a player screen's views in two layouts, variant 1 and variant 0, one constructor each.
 * listView, progressBar and extraInfo are widened because their widget differs between the
 * layouts; the other fields keep one type in both. getRoot returns rootView either way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class PlayerBinding implements ViewBinding {
    // Tells which of the layouts below this binding was built for.
    public final int variant;
    public final ConstraintLayout rootView;
    public final FrameLayout contentFrame;
    public final ImageView closeBtn;
    public final FrameLayout playerFrame;
    public final TextView durationText;
    /**
     * Same CoordinatorLayout type as overlayLayer, and in variant 0 the two arguments are
     * adjacent, so a swap still compiles.
     */
    public final CoordinatorLayout controlsLayer;
    public final CoordinatorLayout overlayLayer;
    public final FrameLayout adFrame;
    public final TextView titleText;
    public final ImageView coverImage;
    /**
     * ImageView in variant 1, RecyclerView in variant 0.
     */
    public final View listView;
    /**
     * CircularProgressBar in variant 1, FrameLayout in variant 0.
     */
    public final View progressBar;
    /**
     * Object because variant 0 stores an app.ads.AdLoadRequest here and variant 1 a TextView.
     */
    public final Object extraInfo;
    /**
     * Holds a PlayerView in variant 1, which this FrameLayout field accepts as a subclass, and a
     * plain FrameLayout in variant 0.
     */
    public final FrameLayout playerContainer;
    public final TextView bufferText;

    /**
     * Both constructors take fifteen arguments; the fourth decides which runs, an ImageView for
     * this variant 1 and a FrameLayout for variant 0. Here titleText, bufferText and extraInfo are
     * three adjacent TextViews, so swapping them still compiles.
     */
    public PlayerBinding(ConstraintLayout rootView, FrameLayout contentFrame, ImageView closeBtn,
            ImageView coverImage, CircularProgressBar progressBar, TextView durationText,
            PlayerView playerContainer, FrameLayout playerFrame, CoordinatorLayout controlsLayer,
            ImageView listView, TextView titleText, TextView bufferText, TextView extraInfo, FrameLayout adFrame,
            CoordinatorLayout overlayLayer) {
        this.variant = 1;
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.closeBtn = closeBtn;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.playerContainer = playerContainer;
        this.playerFrame = playerFrame;
        this.controlsLayer = controlsLayer;
        this.listView = listView;
        this.titleText = titleText;
        this.bufferText = bufferText;
        this.extraInfo = extraInfo;
        this.adFrame = adFrame;
        this.overlayLayer = overlayLayer;
    }

    public PlayerBinding(ConstraintLayout rootView, FrameLayout contentFrame, ImageView closeBtn,
            FrameLayout playerFrame, TextView durationText, CoordinatorLayout controlsLayer,
            CoordinatorLayout overlayLayer, FrameLayout adFrame, TextView titleText, ImageView coverImage,
            RecyclerView listView, FrameLayout progressBar, app.ads.AdLoadRequest extraInfo,
            FrameLayout playerContainer, TextView bufferText) {
        this.variant = 0;
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.closeBtn = closeBtn;
        this.playerFrame = playerFrame;
        this.durationText = durationText;
        this.controlsLayer = controlsLayer;
        this.overlayLayer = overlayLayer;
        this.adFrame = adFrame;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.listView = listView;
        this.progressBar = progressBar;
        this.extraInfo = extraInfo;
        this.playerContainer = playerContainer;
        this.bufferText = bufferText;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so variant does not matter here.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
