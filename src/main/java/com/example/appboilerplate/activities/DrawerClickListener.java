/*
 * Routes a click in HomeDrawersActivity by kind: 0 runs a search, 1 acts as back, and any other
 * value opens the drawer.
 */
package com.example.appboilerplate.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final HomeDrawersActivity activity;

    public DrawerClickListener(HomeDrawersActivity homeDrawersActivity, int i) {
        this.kind = i;
        this.activity = homeDrawersActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeDrawersActivity homeDrawersActivity = this.activity;
        switch (this.kind) {
            case 0:
                homeDrawersActivity.performSearch();
                return;
            case 1:
                homeDrawersActivity.onBackPressed();
                return;
            // getBinding().drawerLayout is cast to DrawerLayout, so the binding field must hold
            // that view type or the click throws.
            default:
                ((DrawerLayout) homeDrawersActivity.getBinding().drawerLayout).open();
                return;
        }
    }
}
