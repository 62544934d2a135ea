package com.google.firebase.remoteconfig.internal;

import java.util.List;

import app.logging.BillingResult;
import app.logging.PurchasesListener;

/**
 * The app's holder for a callback's target, chosen by kind. Kind 0: the SDK application whose
 * onConfigsReadyToUse the remote-config fetch listener calls. Kind 22: the subscription screen
 * whose owned purchases a query returns, to be acknowledged.
 */
public final class d_2 implements PurchasesListener {
    public final Object c;
    public final int kind;

    public d_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        if (kind == 22 && billingResult.responseCode == 0 && list != null) {
            // The subscription screen is itself a purchases listener: it acknowledges what it is given.
            ((PurchasesListener) c).onPurchasesResponse(billingResult, list);
        }
    }
}
