package com.example.appboilerplate.activities;

import java.util.List;

import app.logging.BillingResult;
import app.logging.PurchasesListener;
import app.ui.binding.MultiHolder;

/**
 * Restore on the main screen (MultiHolder kind 16, whose secondary is the MainActivity): the owned purchases a
 * query finds (kind 0 subscriptions, 1 in-app products) are added to the activity's items.
 */
public final class MainPurchasesListener implements PurchasesListener {
    public final MultiHolder holder;
    public final int kind;

    public MainPurchasesListener(MultiHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        if (billingResult.responseCode != 0 || list == null) {
            return;
        }
        MainActivity activity = (MainActivity) holder.secondary;
        activity.items.addAll(list);
    }
}
