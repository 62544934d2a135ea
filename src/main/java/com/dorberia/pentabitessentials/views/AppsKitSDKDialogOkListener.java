/*
 * Positive-button handler for the mode dialog that dismisses the clicked dialog through
 * AppsKitSDKBaseActivity's static bridge.
 */
package com.dorberia.pentabitessentials.views;

import android.content.DialogInterface;

public final class AppsKitSDKDialogOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppsKitSDKBaseActivity.dismissSimpleDialog(dialog, which);
    }
}
