package com.google.firebase;

import java.util.List;

import app.logging.BillingResult;
import app.logging.PurchasesListener;

/** The app's small callbacks, chosen by kind. Kind 13: a purchases-query listener that keeps no result. */
public final class c_2 implements PurchasesListener {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
    }
}
