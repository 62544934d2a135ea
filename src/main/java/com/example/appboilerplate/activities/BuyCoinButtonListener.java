/*
 * Click handler for the coin-purchase screen: the constructor turns the action number into a tag
 * string for ThrottledClickListener, and the overridden performAction either opens the terms or
 * privacy page through AppsKitSDKUtils or starts a billing flow for one coin pack. Action 2 buys
 * coins_growth_pack_new, 3 buys coins_growth_pack, and 4 or any other value buys
 * coins_ultimate_pack.
 */
package com.example.appboilerplate.activities;

import android.view.View;

import com.example.appboilerplate.utils.inapp.InAppPurchase;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public final class BuyCoinButtonListener extends com.example.appboilerplate.utils.ThrottledClickListener {

    // 0: terms of use | 1: privacy policy | 2-4: coin packs
    public final int action;
    public final BuyCoinActivity activity;

    public BuyCoinButtonListener(BuyCoinActivity activity, int action) {
        // Tag choice: 3 gives buy1500Coin, 4 gives buy5000Coin, and 0, 1, 2 or any other value
        // give buy500Coin.
        super(action == 3 ? "buy1500Coin" : action == 4 ? "buy5000Coin" : "buy500Coin");
        this.action = action;
        this.activity = activity;
    }

    public BuyCoinButtonListener(BuyCoinActivity activity, int action, boolean legacy) {
        // Listeners built through this overload carry the tag terms whatever action they receive.
        super("terms");
        this.action = action;
        this.activity = activity;
    }

    @Override public final void performAction(View view) {
        switch (action) {
            case 0:
                AppsKitSDKUtils.actionOnTermsOfUse(activity);
                break;
            case 1:
                AppsKitSDKUtils.actionOnPrivacyPolicy(activity);
                break;
            case 2:
                InAppPurchase.INSTANCE.startBillingFlow(activity, "coins_growth_pack_new", true, new androidx.constraintlayout.core.state.a_2(this, 7));
                break;
            case 3:
                InAppPurchase.INSTANCE.startBillingFlow(activity, "coins_growth_pack", true, new androidx.constraintlayout.core.state.a_2(this, 8));
                break;
            default:
                InAppPurchase.INSTANCE.startBillingFlow(activity, "coins_ultimate_pack", true, new androidx.constraintlayout.core.state.a_2(this, 9));
                break;
        }
    }
}
