/*
 * Tells a GridLayoutManager how many spans each adapter position uses. Items of view type 2 are
 * widened to three spans and every other type stays at one.
 */
package com.example.appboilerplate.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FullWidthSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * View types are read from this adapter on each layout query, so changes in the adapter take
     * effect on the next pass.
     */
    public final RecyclerView.Adapter adapter;

    public FullWidthSpanSizeLookup(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    // Items of view type 2 take three spans
    @Override
    public final int getSpanSize(int position) {
        int itemViewType = this.adapter.getItemViewType(position);
        if (itemViewType != 2) {
            return 1;
        }
        return 3;
    }
}
