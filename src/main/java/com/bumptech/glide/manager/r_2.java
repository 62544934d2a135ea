package com.bumptech.glide.manager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.example.appboilerplate.activities.BillingQueryRunnable;

import app.logging.BillingHelper;

/**
 * The app's billing connection listener: once the client is connected it queries the user's
 * one-time purchases for the activity held in e. restore is passed on to the purchases listener.
 */
public final class r_2 implements BillingClientStateListener {
    public final Object e;
    public final BillingHelper billing;
    public final boolean restore;

    public r_2(Object activity, BillingHelper billing, boolean restore) {
        this.e = activity;
        this.billing = billing;
        this.restore = restore;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Nothing is queried unless the connection succeeded.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            new BillingQueryRunnable(this, billing, restore, 0).run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
