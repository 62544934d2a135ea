package com.example.appboilerplate.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dorberia.wallpaper.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.BillingHelper;
import app.logging.BillingResult;
import app.logging.CodecLogger;
import app.logging.PurchasesListener;
import app.logging.SkuDetailsParams;
import app.ui.binding.MonetizationInAppPurchasesLayoutBinding;
import app.wallpaper.ui.StoragePackageAdapter;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import security.AdEventListener;

/**
 * Legacy subscription screen: pick weekly, monthly or yearly (selectedPlan), buy it
 * (SubscriptionClickListener 1), continue without (0) or go back (2).
 */
public class SubscriptionActivity extends AdBaseActivity implements PurchasesListener {
    public static final int DEFAULT_MODE = 0;
    public final int screen = 13;
    public final ArrayList<String> productIds = new ArrayList<>();
    public String selectedPlan = "pro_content_yearly";
    public BillingHelper billingClient;
    private View selectedPlanView;
    /** The plans as the store prices them (weekly, yearly, monthly), shown by mSubAdapter. */
    public final List<SubscriptionPackageModel> packageModelListSubIn_App_Purchase = new ArrayList<>();
    public final StoragePackageAdapter mSubAdapter = new StoragePackageAdapter();
    public MonetizationInAppPurchasesLayoutBinding monetizationInAppPurchasesLayoutBinding;

    /**
     * A plan for the price list. prices are the formatted prices of the offer's pricing phases in
     * order (e.g. ["Free", "$4.99"]): the price is the last one that is not "Free" ("" if none),
     * and more than one phase means a free trial comes first.
     */
    public static SubscriptionPackageModel buildPackageModel(SubscriptionActivity activity, String id, String name, List prices, String period) {
        String price = "";
        if (prices != null) {
            for (Object phasePrice : prices) {
                if (!"Free".equals(phasePrice)) {
                    price = String.valueOf(phasePrice);
                }
            }
        }
        return new SubscriptionPackageModel(id, name, price, period, prices != null && prices.size() > 1);
    }

    @Override
    public final int getScreenId() {
        return screen;
    }

    /** While the purchase flow loads, the buy button waits (billing disconnect hides the loading state). */
    public final void showLoading(boolean loading) {
        findViewById(R.id.startTrial).setEnabled(!loading);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        monetizationInAppPurchasesLayoutBinding = new MonetizationInAppPurchasesLayoutBinding(this);
        ((RecyclerView) monetizationInAppPurchasesLayoutBinding.priceSelectRecyclerNew).setAdapter(mSubAdapter);
        productIds.add("pro_content_weekly");
        productIds.add("pro_content_subscription");
        productIds.add("pro_content_yearly");
        BillingClient.Builder builder = new BillingClient.Builder(this);
        builder.b();
        builder.c = this;
        billingClient = builder.a();
        // Once connected, the plans' prices are queried (EventDispatcher kind 18 → the price list in mSubAdapter).
        billingClient.startConnection(new app.media2.EventDispatcher(this, 18));
        selectedPlanView = findViewById(R.id.yearlyPlan);
        findViewById(R.id.weeklyPlan).setOnClickListener(v -> selectPlan(v, "pro_content_weekly"));
        findViewById(R.id.monthlyPlan).setOnClickListener(v -> selectPlan(v, "pro_content_subscription"));
        findViewById(R.id.yearlyPlan).setOnClickListener(v -> selectPlan(v, "pro_content_yearly"));
        findViewById(R.id.startTrial).setOnClickListener(new SubscriptionClickListener(this, 1));
        findViewById(R.id.continueText).setOnClickListener(new SubscriptionClickListener(this, 0));
        findViewById(R.id.close).setOnClickListener(new SubscriptionClickListener(this, 2));
    }

    private void selectPlan(View planView, String productId) {
        selectedPlanView.setBackgroundResource(R.drawable.unselected_plan);
        selectedPlanView = planView;
        selectedPlanView.setBackgroundResource(R.drawable.selected_plan);
        selectedPlan = productId;
    }

    /** Leaves the paywall for the home screen. */
    public final void handleContinue() {
        startActivity(new Intent(this, HomeDrawersActivity.class));
        finish();
    }

    /** Looks up the subscription and opens its billing flow (ActionDispatcher kind 3). */
    public final void launchPurchaseFlow(String productId) {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(productId);
        SkuDetailsParams params = new SkuDetailsParams();
        params.skuType = "subs";
        params.skuList = skuList;
        billingClient.querySkuDetailsAsync(params.build(),
                new androidx.privacysandbox.ads.adservices.java.internal.a_2(3, this, productId));
    }

    @Override
    public final void onPurchasesResponse(BillingResult billingResult, List list) {
        if (billingResult.responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                if (purchase.b() != Purchase.PurchaseState.PURCHASED || purchase.d()) {
                    continue;
                }
                boolean verified = false;
                try {
                    verified = AdEventListener.verifyPurchase(purchase.a, purchase.b);
                } catch (IOException ignored) {
                }
                if (verified) {
                    CodecLogger params = new CodecLogger(0);
                    params.text = purchase.c();
                    billingClient.acknowledgePurchase(params,
                            new androidx.privacysandbox.ads.adservices.java.internal.a_2(4, this, purchase));
                }
            }
        } else if (billingResult.responseCode == 1) {
            Log.e("Error ", "Purchase Canceled");
        } else {
            Log.e("Error ", billingResult.debugMessage);
        }
    }

    @Override
    public final View getSnackBarView() {
        return findViewById(R.id.main);
    }
}
