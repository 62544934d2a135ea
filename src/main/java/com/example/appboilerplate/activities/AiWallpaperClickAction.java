/*
 * Routes a click on the AI wallpaper screen to one of three actions chosen by type: 0 runs the
 * activity's back-press handling, 1 finishes the activity, and any other value opens
 * MyCreditsActivity.
 */
package com.example.appboilerplate.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.appboilerplate.utils.ThrottledClickListener;

public final class AiWallpaperClickAction extends ThrottledClickListener {
    
    public final int type;
    public final AiWallpaperActivity activity3;

    public AiWallpaperClickAction(AiWallpaperActivity aiWallpaperActivity, int i) {
        // The label passed up is "goHome" for 1, "coins" for 2 and "backPress" for any other
        // value.
        super(i == 1 ? "goHome" : i == 2 ? "coins" : "backPress");
        this.type = i;
        this.activity3 = aiWallpaperActivity;
    }

    @Override
    public final void performAction(View view) {
        switch (this.type) {
            case 0:
                // Goes through the dispatcher instead of calling finish(), so any back callbacks
                // registered on the activity get to run first.
                this.activity3.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.activity3.finish();
                return;
            default:
                Context context = this.activity3;
                context.startActivity(new Intent(context, MyCreditsActivity.class));
                return;
        }
    }
}
