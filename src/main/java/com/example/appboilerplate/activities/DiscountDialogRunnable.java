/*
 * Shows the remove-ads offer and then the discount dialog for the activity that owns an
 * ImpressionTask. Type 0 opens the remove-ads dialog and hands it a new type-1 runnable, so the
 * discount dialog comes as a second step. Any other type shows DiscountDialogFragment directly.
 */
package com.example.appboilerplate.activities;

import com.example.appboilerplate.utils.AppUtils;

import app.ui.DiscountDialogFragment;
import app.ui.ImpressionTask;

public final class DiscountDialogRunnable implements Runnable {
    public DiscountDialogRunnable(ImpressionTask impressionTask, int i) {
        this.type = i;
        this.owner = impressionTask;
    }
    public final int type;
    public final ImpressionTask owner;

    @Override
    public final void run() {
        int i=type;
        ImpressionTask impressionTask=owner;
        switch(i){
            case 0:
                AdBaseActivity adBaseActivity = (AdBaseActivity) impressionTask.owner;
                // Both branches check the owner first and return without showing anything once the
                // activity is finishing or destroyed.
                if (!adBaseActivity.isFinishing() && !adBaseActivity.isDestroyed()) {
                    AppUtils.showRemoveAdsDialog(adBaseActivity, new DiscountDialogRunnable(impressionTask, 1));
                    return;
                }
                return;
            default:
                AdBaseActivity MainActivity = (AdBaseActivity) impressionTask.owner;
                if (!MainActivity.isFinishing() && !MainActivity.isDestroyed()) {
                    DiscountDialogFragment discountDialog = new DiscountDialogFragment();
                    discountDialog.finishOnDismiss = false;
                    // The fragment is added under the tag "DiscountDialog" through the activity's
                    // support fragment manager, and finishOnDismiss is cleared before it is shown.
                    discountDialog.show(MainActivity.getSupportFragmentManager(), "DiscountDialog");
                    return;
                }
                return;
        }

    }
}
