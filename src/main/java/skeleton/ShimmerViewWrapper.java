package skeleton;

import android.view.View;

import app.segmentation.MaskBuffer;
import io.supercharge.shimmerlayout.ShimmerLayout;
import replacer.ViewSwapper;

/**
 * A source view to be covered by a shimmer, read from a kind-4 MaskBuffer: data is the source view,
 * sampleCount the shimmer color and sampleSize the layout resource shown inside the shimmer.
 */
public final class ShimmerViewWrapper {
    public final View sourceView;
    public final int shimmerColor;
    public final int layoutResId;
    public final ViewSwapper replacer;

    public ShimmerViewWrapper(MaskBuffer buffer) {
        this.sourceView = (View) buffer.data;
        this.shimmerColor = buffer.sampleCount;
        this.layoutResId = buffer.sampleSize;
        this.replacer = new ViewSwapper(sourceView);
    }

    /** Stops the shimmer, if one is shown, and shows the source view again. */
    public void hide() {
        if (replacer.currentView instanceof ShimmerLayout) {
            ((ShimmerLayout) replacer.currentView).stopShimmerAnimation();
        }
        replacer.restore();
    }
}
