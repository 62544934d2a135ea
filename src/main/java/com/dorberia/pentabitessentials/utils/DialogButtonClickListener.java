/*
 * Click listener for dialog buttons that hands its dialog and activity to AppsKitSDKUtils: action
 * type 0 dismisses and asks for a rating, and every other value dismisses and shares the app.
 */
package com.dorberia.pentabitessentials.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final AlertDialog dialog;
    public final Activity activity;

    public DialogButtonClickListener(AlertDialog dialog, Activity activity, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                AppsKitSDKUtils.dismissAndAskForRating(dialog, activity, view);
                return;
            default:
                AppsKitSDKUtils.dismissAndShareApp(dialog, activity, view);
                return;
        }
    }
}
