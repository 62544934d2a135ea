/*
 * Wraps an ad-container layout's views as a view binding. Each of the three constructors keeps
 * only the root and the ad frame, and the four-argument form also keeps the text view. Each
 * constructor also tags the instance with its own variant number.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdContainerLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout adContainer;
    /**
     * Set by the constructor: 2 for the five-argument form, 1 for the two-argument form and 0 for
     * the four-argument form.
     */
    public final int var;
    /** The dialog's use-now button (four-argument form only; null otherwise). */
    public TextView useNow;

    /**
     * The text and the two image views passed here are not stored.
     */
    public AdContainerLayoutBinding(ConstraintLayout rootView, TextView currentTextView, ImageView wallpaper1, FrameLayout adContainer, ImageView playIcon) {
        var = 2;
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    public AdContainerLayoutBinding(ConstraintLayout rootView, FrameLayout adContainer) {
        var = 1;
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    public AdContainerLayoutBinding(ConstraintLayout rootView, FrameLayout adContainer, ImageView imageView, TextView textView) {
        var = 0;
        this.useNow = textView;
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    public final View getRoot() {
        // Every branch returns rootView, so the variant never changes the result.
        switch (var) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

}
