/*
 * Sizes grid items by adapter view type for a GridLayoutManager. Type 1 fills a whole line of the
 * two-span grid that WallpaperAdapterUtils builds, and every other type takes one span.
 */
package com.example.appboilerplate.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView.Adapter adapter;

    public HeaderSpanSizeLookup(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    // Items of view type 1 take both spans
    @Override
    public final int getSpanSize(int position) {
        int itemViewType = this.adapter.getItemViewType(position);
        if (itemViewType != 1) {
            return 1;
        }
        return 2;
    }
}
