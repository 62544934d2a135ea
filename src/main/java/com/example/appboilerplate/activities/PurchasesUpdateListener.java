/*
 * Callback that stores a fetched purchase list on MainActivity: mode 0 fills purchases and any
 * other mode productPurchases. An empty list leaves the previous value in place, the billing
 * result is not read, and the list must be an AbstractCollection for the cast to succeed.
 */
package com.example.appboilerplate.activities;

import java.util.AbstractCollection;
import java.util.List;

import app.ui.binding.MultiHolder;

public final class PurchasesUpdateListener implements c0.o_2 {

    public final int mode;  // 0 = MainActivity.purchases, otherwise MainActivity.productPurchases
    public final MultiHolder holder;

    public PurchasesUpdateListener(MultiHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override public void b(app.logging.BillingResult billingResult, List list) {
        if (mode == 0) {
            if (!list.isEmpty()) {
                MainActivity outer = (MainActivity) holder.secondary;
                outer.purchases = (AbstractCollection) list;
            }
        } else {
            if (!list.isEmpty()) {
                MainActivity outer = (MainActivity) holder.secondary;
                outer.productPurchases = (AbstractCollection) list;
            }
        }
    }
}
