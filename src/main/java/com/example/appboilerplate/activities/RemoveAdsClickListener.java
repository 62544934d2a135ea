/*
 * Handles the buttons of RemoveAdsActivity through ThrottledClickListener. Kind 0 closes through
 * the back dispatcher, 1 opens the terms of use, 2 opens the privacy policy, and 3 or any other
 * value starts the purchase of the remove_ads product.
 */
package com.example.appboilerplate.activities;

import android.view.View;

import com.example.appboilerplate.utils.ThrottledClickListener;
import com.example.appboilerplate.utils.inapp.InAppPurchase;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public final class RemoveAdsClickListener extends ThrottledClickListener {
    public final int kind;
    public final RemoveAdsActivity activity;

    public RemoveAdsClickListener(RemoveAdsActivity removeAdsActivity, int i) {
        super(i == 1 ? "terms" : i == 2 ? "policy" : i == 3 ? "removeAd" : "close");
        this.kind = i;
        this.activity = removeAdsActivity;
    }

    @Override
    public final void performAction(View view) {
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                AppsKitSDKUtils.actionOnTermsOfUse(this.activity);
                return;
            case 2:
                AppsKitSDKUtils.actionOnPrivacyPolicy(this.activity);
                return;
            default:
                // ImagePreviewFragment(1) receives the purchase result; its kind 1 branch records
                // the purchase in FirebaseConfig and shows a toast.
                InAppPurchase.INSTANCE.startBillingFlow(this.activity, "remove_ads", false, new ImagePreviewFragment(1));
                return;
        }
    }
}
