/*
 * Inflates the parallax display detached from any parent and looks up each view by id in the
 * private constructor, which only inflate calls. getRoot returns the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;

/**
 * Views of activity_parallax_wallpaper_display: the three layer previews, back, apply and the
 * loading overlay.
 */
public final class ParallaxScreenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView backgroundLayer;
    public final ImageView middleLayer;
    public final ImageView foregroundLayer;
    public final ImageView backButton;
    public final Button applyButton;
    public final FrameLayout loadingView;

    /**
     * Each lookup runs once. A missing id leaves its field null instead of failing, unlike
     * bindings that check every child.
     */
    private ParallaxScreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
        backgroundLayer = rootView.findViewById(R.id.backgroundLayer);
        middleLayer = rootView.findViewById(R.id.middleLayer);
        foregroundLayer = rootView.findViewById(R.id.foregroundLayer);
        backButton = rootView.findViewById(R.id.backButton);
        applyButton = rootView.findViewById(R.id.applyButton);
        loadingView = rootView.findViewById(R.id.loadingView);
    }

    public static ParallaxScreenBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a FrameLayout; the caller must attach the
        // detached root itself.
        return new ParallaxScreenBinding((FrameLayout) inflater.inflate(R.layout.activity_parallax_wallpaper_display, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
