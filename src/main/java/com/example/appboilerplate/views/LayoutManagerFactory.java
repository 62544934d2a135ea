/*
 * scrollX is the row's only scroll state, counted in pixels from the left end of the whole row.
 * Each non-empty layout pass and each scroll detaches all views and lays the row again from
 * position 0, measuring items to find the first visible one. scrollToPosition only records
 * pendingPosition; the next onLayoutChildren turns it into an offset and clears it. Offsets are
 * clamped to the range from 0 to the total item width minus the view width.
 */
package com.example.appboilerplate.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the layout manager of FlowRecycler: the items in one horizontal row, each at its measured
 * size and centred vertically, scrolled sideways.
 */
public final class LayoutManagerFactory {

    private LayoutManagerFactory() {
    }

    public static RecyclerView.LayoutManager create() {
        return new RowLayoutManager();
    }

    static final class RowLayoutManager extends RecyclerView.LayoutManager {
        private int scrollX;
        /**
         * NO_POSITION means that no scroll-to request is waiting.
         */
        private int pendingPosition = RecyclerView.NO_POSITION;

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /** The row is measured from its laid-out items, so a wrap_content list is as high as they are. */
        @Override
        public boolean isAutoMeasureEnabled() {
            return true;
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // All views are scrapped first, so layoutRow can add back only those now on screen.
            detachAndScrapAttachedViews(recycler);
            int count = state.getItemCount();
            if (count == 0) {
                // With no items the offset resets, so items added later start at the left edge.
                scrollX = 0;
                return;
            }
            if (pendingPosition != RecyclerView.NO_POSITION) {
                // A position past the end is capped at count, which gives the whole row's width;
                // the clamp below then cuts it to the last reachable offset.
                scrollX = widthOfFirst(recycler, Math.min(pendingPosition, count));
                pendingPosition = RecyclerView.NO_POSITION;
            }
            // For example, widths 100, 150 and 200 in a 300px view give a total of 450 and a
            // maximum of 150, so scrollToPosition(2) asks for 250 and is clamped to 150.
            scrollX = Math.max(0, Math.min(scrollX, maxScroll(recycler, count)));
            layoutRow(recycler, count);
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int count = state.getItemCount();
            if (count == 0) {
                return 0;
            }
            // The returned consumed value tells RecyclerView how much of dx was used: from 100
            // with a maximum of 150, a dx of 100 moves to 150 and returns 50.
            int target = Math.max(0, Math.min(scrollX + dx, maxScroll(recycler, count)));
            int consumed = target - scrollX;
            scrollX = target;
            detachAndScrapAttachedViews(recycler);
            layoutRow(recycler, count);
            return consumed;
        }

        @Override
        public void scrollToPosition(int position) {
            // The next layout measures the items before it, attached or not, and starts the row there.
            pendingPosition = position;
            requestLayout();
        }

        private int maxScroll(RecyclerView.Recycler recycler, int count) {
            // This is zero when all items fit, so such a row never scrolls.
            return Math.max(0, widthOfFirst(recycler, count) - getWidth());
        }

        /** The measured width of the first count items, attached or not. */
        private int widthOfFirst(RecyclerView.Recycler recycler, int count) {
            int total = 0;
            for (int i = 0; i < count; i++) {
                View child = recycler.getViewForPosition(i);
                measureChildWithMargins(child, 0, 0);
                total += getDecoratedMeasuredWidth(child);
                // Views that were only measured go back to the recycler, because they are never
                // added.
                recycler.recycleView(child);
            }
            return total;
        }

        private void layoutRow(RecyclerView.Recycler recycler, int count) {
            // Items start scrollX to the left of the view's edge; the loop stops once left reaches
            // the right edge, so items past it are never fetched.
            int left = -scrollX;
            for (int i = 0; i < count && left < getWidth(); i++) {
                View child = recycler.getViewForPosition(i);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child);
                // An item ending at or before x=0 is off screen: with scrollX 150, the 100px first
                // item ends at -50 and is skipped, and the next is placed from -50 to 100.
                if (left + width <= 0) {
                    left += width;
                    recycler.recycleView(child);
                    continue;
                }
                addView(child);
                int height = getDecoratedMeasuredHeight(child);
                // This centres the item vertically; an item taller than the view gets a negative
                // top and is cut off above and below.
                int top = (getHeight() - height) / 2;
                layoutDecorated(child, left, top, left + width, top + height);
                left += width;
            }
        }
    }
}
