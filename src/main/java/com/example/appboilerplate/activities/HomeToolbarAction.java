/*
 * Handles HomeActivity toolbar taps by overriding ThrottledClickListener's performAction. Kind 0
 * goes back, kind 1 opens the search bar, and any other value resets the search view.
 */
package com.example.appboilerplate.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.appboilerplate.utils.ThrottledClickListener;

public final class HomeToolbarAction extends ThrottledClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeToolbarAction(HomeActivity homeActivity, int i) {
        // The label for the superclass follows kind: 1 gives Search, 2 gives searchCross, and 0 or
        // any other value gives Back.
        super(i == 1 ? "Search" : i == 2 ? "searchCross" : "Back");
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override
    public final void performAction(View view) {
        HomeActivity homeActivity = this.activity;
        switch (this.kind) {
            case 0:
                homeActivity.onBackPressed();
                return;
            case 1:
                // searchActive is set first, then the back, search, title and pro views are hidden
                // with GONE while the close icon and the search bar are shown.
                homeActivity.searchActive = true;
                homeActivity.binding.backIcon.setVisibility(View.GONE);
                homeActivity.binding.searchIcon.setVisibility(View.GONE);
                ((TextView) homeActivity.binding.titleText).setVisibility(View.GONE);
                homeActivity.binding.proIcon.setVisibility(View.GONE);
                homeActivity.binding.closeSearchIcon.setVisibility(View.VISIBLE);
                ((LinearLayout) homeActivity.binding.searchBar).setVisibility(View.VISIBLE);
                return;
            default:
                homeActivity.resetSearchView();
                return;
        }
    }
}
