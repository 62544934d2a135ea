/*
 * Handles two HomeActivity clicks chosen by kind: 0 opens UpdatedSubscriptionActivity over the
 * home screen, and any other value runs the activity's search.
 */
package com.example.appboilerplate.activities;

import android.content.Intent;
import android.view.View;

import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;

public final class HomeClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The home activity is not finished here, so going back returns to it.
                homeActivity.startActivity(new Intent(homeActivity, UpdatedSubscriptionActivity.class));
                return;
            default:
                homeActivity.performSearch();
                return;
        }
    }
}
