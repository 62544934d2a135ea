/*
 * Asks the billing helper for the user's "inapp" purchases and has the results delivered to a
 * HomeDrawersCallbacks bound to the home screen. Both branches of run do exactly the same thing,
 * so the query runs the same way whatever the mode.
 */
package com.example.appboilerplate.activities;

import app.logging.BillingHelper;
import app.logging.CodecLogger;

public final class HomeDrawersPurchaseTask implements Runnable {
    /**
     * Stored but has no effect on behaviour, since every value leads to the same query.
     */
    public final int mode;
    public final HomeDrawersActivity activity;
    /**
     * The helper that the query goes to; it is fixed when the task is built rather than read from
     * the activity at run time.
     */
    public final BillingHelper billingClient;

    public HomeDrawersPurchaseTask(HomeDrawersActivity homeDrawersActivity, BillingHelper billingClient, int mode) {
        this.mode = mode;
        this.activity = homeDrawersActivity;
        this.billingClient = billingClient;
    }

    @Override
    public final void run() {
        HomeDrawersActivity activity = this.activity;
        BillingHelper billingHelper = billingClient;
        switch (mode) {
            case 0: {
                int i = HomeDrawersActivity.DEFAULT_MODE;
                // Throws NullPointerException on a null activity before any query is sent.
                activity.getClass();
                CodecLogger codecLogger = new CodecLogger(2);
                // The product type to query, set before build() turns the builder into query
                // parameters.
                codecLogger.text = "inapp";
                billingHelper.queryPurchasesAsync(codecLogger.build(), new HomeDrawersCallbacks(activity));
                return;
            }
            default: {
                int i = HomeDrawersActivity.DEFAULT_MODE;
                activity.getClass();
                CodecLogger codecLogger2 = new CodecLogger(2);
                codecLogger2.text = "inapp";
                billingHelper.queryPurchasesAsync(codecLogger2.build(), new HomeDrawersCallbacks(activity));
                return;
            }
        }
    }
}
