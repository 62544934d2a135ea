/*
 * Scans the purchases returned by a billing query and, on the first one that is in the purchased
 * state and whose products include "remove_ads", records that ads are removed. A non-zero response
 * code or a null list does nothing.
 */
package com.example.appboilerplate.activities;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.dorberia.wallpaper.R;

import java.util.List;

import app.logging.BillingResult;
import app.logging.CodecLogger;
import app.logging.PurchasesListener;

/**
 * In-app purchases query of the AI home screens (kind 1 AiMainActivity, kind 2 MainAI2Activity): an owned,
 * purchased "remove_ads" product removes the ads; when restoring, the screen is told so.
 */
public final class PurchasesResultListener implements PurchasesListener {
    public final boolean restoring;
    public final Activity activity;
    public final int kind;

    public PurchasesResultListener(boolean restoring, Activity activity, int kind) {
        this.restoring = restoring;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        if (billingResult.responseCode != 0 || list == null) {
            return;
        }
        // Each item is cast to Purchase; the loop returns on the first match, so the flag is set
        // and the toast shown at most once per response.
        for (Object item : list) {
            Purchase purchase = (Purchase) item;
            if (purchase.b() == Purchase.PurchaseState.PURCHASED && purchase.e().contains("remove_ads")) {
                CodecLogger.setAdRemoved(true);
                // The toast appears only on the restore path and is posted to the activity's UI
                // thread.
                if (restoring && activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, R.string.remove_ads_successfully_purchased, Toast.LENGTH_SHORT).show());
                }
                return;
            }
        }
    }
}
