/*
 * View binding that keeps only a ConstraintLayout root and a variant number. The extra views the
 * constructors accept are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final int var;


    /**
     * cls sets the variant directly, and the view argument is dropped.
     */
    public SwitchableLayoutBinding(ConstraintLayout rootView, View view, int cls) {
        var = cls;
        this.rootView = rootView;
    }

    /**
     * Fixes the variant at 3, while the two-image form below fixes it at 2.
     */
    public SwitchableLayoutBinding(ConstraintLayout rootView) {
        var = 3;
        this.rootView = rootView;
    }

    public SwitchableLayoutBinding(ConstraintLayout rootView, ImageView imageView, ImageView imageView2) {
        var = 2;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // Every case returns the same rootView.
        switch (var) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            default:
                return rootView;
        }
    }

}
