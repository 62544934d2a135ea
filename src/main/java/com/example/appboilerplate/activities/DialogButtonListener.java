/*
 * Click listener for an AlertDialog's buttons: mode 2 passes both the dialog and the clicked view
 * to AppsKitSDKUtils.dismissAndMarkRateUsAsked, while modes 0, 1 and every other value simply
 * dismiss the dialog with no further effect.
 */
package com.example.appboilerplate.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public final class DialogButtonListener implements View.OnClickListener {

    // 2: hands the click to AppsKitSDKUtils | otherwise: dismiss the dialog
    public final int mode;
    public final AlertDialog dialog;

    public DialogButtonListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            dialog.dismiss();
        } else if (mode == 1) {
            dialog.dismiss();
        } else if (mode == 2) {
            AppsKitSDKUtils.dismissAndMarkRateUsAsked(dialog, v);
        } else {
            dialog.dismiss();
        }
    }
}
