/*
 * Starts a purchase for one of three credit packs on click, picking the product ID and the
 * CreditsRewardCallback value from purchaseIndex and using the MyCreditsActivity reached through
 * host.creditsCallback.
 */
package app.wallpaper.ui;

import android.view.View;

import com.example.appboilerplate.activities.CreditsRewardCallback;
import com.example.appboilerplate.activities.MyCreditsActivity;
import com.example.appboilerplate.utils.inapp.InAppPurchase;

public final class CreditsPurchaseClickListener implements View.OnClickListener {

    public final DefaultAdManager host;
    public final int purchaseIndex;

    public CreditsPurchaseClickListener(DefaultAdManager host, int purchaseIndex) {
        this.host = host;
        this.purchaseIndex = purchaseIndex;
    }

    @Override
    public void onClick(View it) {
        MyCreditsActivity activity = host.creditsCallback.activity;
        // Index 0, 1 and 2 map to callback values 1, 2 and 3, each with its own product ID; any
        // other index does nothing.
        if (purchaseIndex == 0) {
            InAppPurchase.INSTANCE.startBillingFlow(activity, "coins_starter_pack", true, new CreditsRewardCallback(activity, 1));
        } else if (purchaseIndex == 1) {
            InAppPurchase.INSTANCE.startBillingFlow(activity, "coins_growth_pack", true, new CreditsRewardCallback(activity, 2));
        } else if (purchaseIndex == 2) {
            InAppPurchase.INSTANCE.startBillingFlow(activity, "coins_ultimate_pack", true, new CreditsRewardCallback(activity, 3));
        }
    }
}
