package com.example.appboilerplate.activities;

import java.util.List;

import app.logging.BillingResult;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

/**
 * Owned in-app purchases found for the home screen: a found purchase sets the remove-ads flag. On the
 * restore path (restoring true) the outcome is told to the user.
 */
public final class PurchasesListener implements app.logging.PurchasesListener {
    public final HomeActivity activity;
    public final boolean restoring;

    public PurchasesListener(HomeActivity activity, boolean restoring) {
        this.activity = activity;
        this.restoring = restoring;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        if (billingResult == null || billingResult.responseCode != 0) {
            return;
        }
        boolean owned = list != null && !list.isEmpty();
        if (owned) {
            FirebaseConfig.getInstance().setPurchased(true);
        }
        if (restoring) {
            int message = owned ? R.string.remove_ads_restored_successfully : R.string.no_purchases_to_restore;
            activity.runOnUiThread(() -> AppsKitSDKUtils.makeToast(activity.getString(message)));
        }
    }
}
