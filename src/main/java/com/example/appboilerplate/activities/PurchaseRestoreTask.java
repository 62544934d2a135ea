/*
 * Runnable that brings local entitlements in line with the purchases MainActivity has fetched, or
 * in any mode but 0 simply clears the subscription state through CodecLogger. Restoring walks
 * activity.purchases, grants pro or ad removal for each purchased item whose sku matches a known
 * product, then clears subscriptions when none was found but THROUGH_SUBSCRIPTION says pro came
 * from one.
 */
package com.example.appboilerplate.activities;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.dorberia.wallpaper.R;

import java.util.Iterator;
import java.util.List;

import app.ui.binding.MultiHolder;
import app.logging.CodecLogger;

public final class PurchaseRestoreTask implements java.lang.Runnable {

    // 0: restore purchases | otherwise: clear the subscription state
    public final int mode;
    public final MultiHolder holder;

    public PurchaseRestoreTask(MultiHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (mode == 0) {
            MainActivity activity = (MainActivity) holder.secondary;
            Iterator iterator = ((List) activity.purchases).iterator();

            boolean subscriptionActive = false;

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();

                // 1 = purchased
                if (purchase.b() == 1) {
                    String sku = purchase.a;

                    // The checks run in this order, so a sku containing both a subscription name
                    // and remove_ads is only treated as a subscription.
                    if (sku.contains("pro_content_subscription") || sku.contains("pro_content_weekly")) {
                        activity.getApplicationContext();
                        CodecLogger.getDailyInstance();
                        com.example.appboilerplate.utils.PreferenceStore.getAppInstance().saveBoolean("THROUGH_SUBSCRIPTION", true);
                        CodecLogger.grantProPurchase();
                        subscriptionActive = true;
                    } else if (sku.contains("remove_ads")) {
                        activity.getApplicationContext();
                        CodecLogger.getDailyInstance();
                        CodecLogger.setAdRemoved(true);
                    } else if (sku.contains("pro_content_purchase")) {
                        activity.getApplicationContext();
                        CodecLogger.getDailyInstance();
                        CodecLogger.grantProPurchase();
                    }

                    // The toast appears once for each purchased item, matched or not, unless the
                    // activity asked for a silent restore.
                    if (!activity.silentRestore) {
                        Toast.makeText(activity, activity.getString(R.string.purchase_subscription_restored), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // An empty list reaches here with no grants; clearSubscriptions runs only when the
            // stored flag is true, for example when an earlier subscription set it but the list
            // now holds none.
            if (!subscriptionActive) {
                activity.getApplicationContext();
                CodecLogger.getDailyInstance();
                boolean wasSubscribed = com.example.appboilerplate.utils.PreferenceStore.getAppInstance().preferences.getBoolean("THROUGH_SUBSCRIPTION", false);
                if (wasSubscribed) {
                    activity.getApplicationContext();
                    CodecLogger.getDailyInstance();
                    CodecLogger.clearSubscriptions();
                }
            }

            // Resetting the flag makes only this one restore silent.
            activity.silentRestore = false;
        } else {
            MainActivity activity = (MainActivity) holder.secondary;
            activity.getApplicationContext();
            CodecLogger.getDailyInstance();
            CodecLogger.clearSubscriptions();
        }
    }
}
