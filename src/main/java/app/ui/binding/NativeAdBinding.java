/*
 * Inflates sample_native_ad_layout and uses its root FrameLayout as both the root view and the ad
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;

public final class NativeAdBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final FrameLayout adContainer;

    public NativeAdBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.adContainer = frameLayout2;
    }

    public static NativeAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.sample_native_ad_layout, viewGroup, false);
        // A null root throws with the message rootView; otherwise the root must be a FrameLayout
        // or the cast throws.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            // Passing the same frame twice makes rootView and adContainer one view, so content
            // added to adContainer lands directly in the root.
            return new NativeAdBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
