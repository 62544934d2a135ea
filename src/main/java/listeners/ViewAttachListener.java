package listeners;

import android.view.View;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Follows a view's attachment to its window, chosen by kind. Kind 1: the view is a ShimmerLayout whose
 * animation stops once it leaves the window.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final int kind;

    public ViewAttachListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (kind == 1) {
            ((ShimmerLayout) view).stopShimmerAnimation();
        }
    }
}
