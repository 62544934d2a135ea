/*
 * Bottom-bar behavior whose canSwipeDismissView always returns false, so users cannot swipe the
 * bar away.
 */
package com.example.appboilerplate.utils;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class NoSwipeBehavior extends BaseTransientBottomBar.Behavior {
    @Override
    public final boolean canSwipeDismissView(View child) {
        return false;
    }
}
