/*
 * Handles clicks on the two buttons of DiscountDialogFragment, with throttling and event logging
 * supplied by ThrottledClickListener. The superclass gets the label "removeAds" when action is 1
 * and "close" otherwise. In performAction, action 0 closes the dialog and every other action
 * starts the billing flow for "remove_ads_discounted".
 */
package app.ui;

import android.view.View;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.example.appboilerplate.utils.inapp.InAppPurchase;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;

public final class DialogClickListener
extends ThrottledClickListener {
    public final int action;
    public final DiscountDialogFragment owner;

    public DialogClickListener(DiscountDialogFragment discountDialogFragment, AdBaseActivity adBaseActivity, AppsKitSDKEventType appsKitSDKEventType, int action) {
        super(adBaseActivity, action == 1 ? "removeAds" : "close", appsKitSDKEventType);
        this.action = action;
        this.owner = discountDialogFragment;
    }

    @Override
    public final void performAction(View view) {
        switch (this.action) {
            // Java matches explicit case labels first, so this branch runs for every action except
            // 0, even though it is written first.
            default: {
                InAppPurchase.INSTANCE.startBillingFlow(this.owner.requireContext(), "remove_ads_discounted", false, new androidx.constraintlayout.core.state.a_2(this, 2));
                return;
            }
            case 0: 
        }
        // BackPressCallback mode 1 sets this flag when it shows the dialog over RemoveAdsActivity.
        // In that case closing the dialog also leaves that screen.
        if (this.owner.finishOnDismiss) {
            this.owner.requireActivity().finish();
            return;
        }
        this.owner.dismiss();
    }
}
