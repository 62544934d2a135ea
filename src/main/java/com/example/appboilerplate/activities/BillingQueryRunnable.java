/*
 * Runs an in-app purchase query through BillingHelper and reports the results to a
 * PurchasesListener bound to the HomeActivity held in the manager's e field. The flag given at
 * construction is passed unchanged to that listener.
 */
package com.example.appboilerplate.activities;

import com.bumptech.glide.manager.r_2;

import app.logging.BillingHelper;
import billing.QueryParams;

/**
 * Both branches run the same in-app purchase query, so kind does not change behaviour.
 */
public final class BillingQueryRunnable implements Runnable {
    public final int kind;
    public final r_2 manager;
    public final BillingHelper billing;
    public final boolean flag;

    public BillingQueryRunnable(r_2 manager, BillingHelper billingHelper, boolean z, int i) {
        this.kind = i;
        this.manager = manager;
        this.billing = billingHelper;
        this.flag = z;
    }

    @Override
    public final void run() {
        boolean z = this.flag;
        BillingHelper billingHelper = this.billing;
        r_2 manager = this.manager;
        switch (this.kind) {
            case 0: {
                // manager.e must hold a HomeActivity, or this cast throws ClassCastException
                // before any query is sent.
                HomeActivity homeActivity = (HomeActivity) manager.e;
                // The params get product type inapp before build() turns them into the argument
                // for queryPurchases.
                QueryParams params = new QueryParams(2);
                params.productType = "inapp";
                billingHelper.queryPurchases(params.build(), new PurchasesListener(homeActivity, z));
                return;
            }
            default: {
                HomeActivity homeActivity = (HomeActivity) manager.e;
                QueryParams params = new QueryParams(2);
                params.productType = "inapp";
                billingHelper.queryPurchases(params.build(), new PurchasesListener(homeActivity, z));
                return;
            }
        }
    }
}
