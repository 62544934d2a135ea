/*
 * Wraps a mask buffer in a ShimmerViewWrapper and shows an animated shimmer in place of the
 * wrapper's source view. The constructor builds the shimmer layout and swaps it into the source
 * view's parent through the wrapper's ViewSwapper, which keeps the parent, index and current view.
 * hide, the AdCallback method, hides the wrapper and removes the slot's ad unit id from one of the
 * manager's pending collections.
 */
package com.dorberia.pentabitessentials.utils;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dorberia.pentabitessentials.ads_manager.AdRequestInfo;
import com.dorberia.wallpaper.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.segmentation.MaskBuffer;

import listeners.ViewAttachListener;

import replacer.ViewSwapper;

import callbacks.AdCallback;
import skeleton.ShimmerViewWrapper;

public final class ShimmerPlaceholder implements AdCallback {
    public final ShimmerViewWrapper viewWrapper;
    public final AdRequestInfo adSlot;

    public ShimmerPlaceholder(MaskBuffer maskBuffer, AdRequestInfo slot) {
        ShimmerViewWrapper wrapper = new ShimmerViewWrapper(maskBuffer);

        View sourceView = wrapper.sourceView;
        ViewParent parent = sourceView.getParent();
        int index = 0;
        View view;
        if (parent == null) {
            Log.e("q1.b", "the source view have not attach to any view");
            view = null;
        } else {
            ViewGroup group = (ViewGroup) parent;

            // Inflated against the parent so the root gets matching layout params, but not
            // attached; it is inserted later by the swap.
            ShimmerLayout layout = (ShimmerLayout) LayoutInflater.from(sourceView.getContext()).inflate(R.layout.layout_shimmer, group, false);

            // set color
            layout.setShimmerColor(wrapper.shimmerColor);
            layout.setShimmerAngle(20);
            layout.setShimmerAnimationDuration(1000);

            // The content layout's params are copied onto the shimmer so it takes the content's
            // size rather than its own.
            View innerView = LayoutInflater.from(sourceView.getContext()).inflate(wrapper.layoutResId, layout, false);
            ViewGroup.LayoutParams lp = innerView.getLayoutParams();
            if (lp != null) {
                layout.setLayoutParams(lp);
            }

            layout.addView(innerView);

            layout.addOnAttachStateChangeListener(new ViewAttachListener(layout, 1));
            layout.startShimmerAnimation();
            view = layout;
        }
        if (view != null) {
            ViewSwapper holder = wrapper.replacer;
            // If the shimmer is already the current view, nothing is swapped.
            if ((View) holder.currentView != view) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }

                // The parent and the source child's index are looked up once and cached on the
                // holder, so later swaps reuse the original slot.
                if ((ViewGroup) holder.sourceParent == null) {
                    View sourceChild = (FrameLayout) holder.sourceView;
                    ViewGroup sourceParent = (ViewGroup) sourceChild.getParent();
                    holder.sourceParent = sourceParent;
                    if (sourceParent == null) {
                        Log.e("p3.c1", "the source view have not attach to any view");
                        // The final fields must be set before this early return; the shimmer stays
                        // built and animating but is never inserted.
                        this.viewWrapper = wrapper;
                        this.adSlot = slot;
                        return;
                    }

                    int childCount = sourceParent.getChildCount();
                    // If the child is not found, targetIndex keeps the value it already had.
                    for (; index < childCount; index++) {
                        if (sourceChild == ((ViewGroup) holder.sourceParent).getChildAt(index)) {
                            holder.targetIndex = index;
                            break;
                        }
                    }
                }

                // The swap removes whatever view is current, gives the shimmer the holder's target
                // id and inserts it at the cached index with the source's layout params, so it
                // takes the source view's place.
                holder.targetView = view;

                // remove the placeholder view, and add the shimmer view
                ((ViewGroup) holder.sourceParent).removeView((View) holder.currentView);
                ((View) holder.targetView).setId(holder.targetId);
                ((ViewGroup) holder.sourceParent).addView((View) holder.targetView, holder.targetIndex, (ViewGroup.LayoutParams) holder.sourceLayoutParams);

                holder.currentView = (View) holder.targetView;
            }
        }

        this.viewWrapper = wrapper;
        this.adSlot = slot;
    }

    @Override
    public final void hide() {
        this.viewWrapper.hide();

        AdRequestInfo slot = this.adSlot;
        // adType 0 maps to pendingAdUnits; any other type maps to pendingSecondaryAdUnits.
        switch (slot.adType) {
            case 0:
                slot.manager.pendingAdUnits.remove(slot.adUnitId);
                return;
            default:
                slot.manager.pendingSecondaryAdUnits.remove(slot.adUnitId);
        }
    }
}
