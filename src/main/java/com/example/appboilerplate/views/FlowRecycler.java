/*
 * A list view subclass whose constructor installs a factory-made layout manager, custom child
 * drawing order and no overscroll glow, and which damps horizontal flings.
 */
package com.example.appboilerplate.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import fi.BottomSheetDismisser;

public class FlowRecycler extends BottomSheetDismisser {

    public FlowRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
        setLayoutManager(LayoutManagerFactory.create());
        setChildrenDrawingOrderEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // Horizontal flings are damped to a quarter of their velocity.
    @Override public final boolean fling(int velocityX, int velocityY) {
        // Integer division truncates toward zero, so 1000 becomes 250 and -7 becomes -1.
        return super.fling(velocityX / 4, velocityY);
    }
}
