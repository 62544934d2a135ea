/*
 * Sets up the buy-coins screen. onCreate wires the close, terms, policy and three pack buttons,
 * fills productIds with three product ids, and then builds and starts a billing connection whose
 * listener is EventDispatcher kind 12. onDestroy ends that connection. buildPackageModel turns one
 * product's price list into a SubscriptionPackageModel row.
 */
package com.example.appboilerplate.activities;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;

import com.android.billingclient.api.BillingClient;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.dorberia.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import app.logging.BillingHelper;
import app.media2.EventDispatcher;
import app.ui.binding.ActivityBuyCoinBinding;

/**
 * Buy-coins screen: terms, policy and the three coin packs (BuyCoinButtonListener 0..4). Prices
 * are fetched once billing connects (EventDispatcher kind 12) and shown per pack.
 */
public class BuyCoinActivity extends AdBaseActivity {
    public static final int DEFAULT_MODE = 0;
    public final ArrayList<String> productIds = new ArrayList<>();
    public final ArrayList packagesList = new ArrayList();
    public BillingHelper billingClient;
    public ActivityBuyCoinBinding binding;
    public String currencySymbol = "";
    /**
     * onCreate sets none of these per-pack price, coin-value, bonus and discount figures, so they
     * stay 0 (and currencySymbol stays "") until something assigns them.
     */
    public double priceBasic;
    public double priceGrowth;
    public double priceUltimate;
    public double coinValuePerDollar_Basic;
    public double coinValuePerDollar_Growth;
    public double coinValuePerDollar_Ultimate;
    public double extraCoins_Growth;
    public double extraCoins_Ultimate;
    public double discountGrowth;
    public double discountUltimate;

    /** A pack for the price list; the price is the first of the product's prices, "" if none. */
    public static SubscriptionPackageModel buildPackageModel(BuyCoinActivity activity, String id, String name, List prices) {
        // Only the first price is kept: prices [4.99, 9.99] give "4.99", and a null or empty list
        // gives "".
        String price = prices == null || prices.isEmpty() ? "" : String.valueOf(prices.get(0));
        return new SubscriptionPackageModel(id, name, price, "", false);
    }

    @Override
    public final int getScreenId() {
        return 24;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_buy_coin);
        binding = new ActivityBuyCoinBinding(this);
        findViewById(R.id.close).setOnClickListener(view -> finish());
        findViewById(R.id.terms).setOnClickListener(new BuyCoinButtonListener(this, 0, true));
        findViewById(R.id.policy).setOnClickListener(new BuyCoinButtonListener(this, 1));
        findViewById(R.id.buy500Coin).setOnClickListener(new BuyCoinButtonListener(this, 2));
        findViewById(R.id.buy1500Coin).setOnClickListener(new BuyCoinButtonListener(this, 3));
        findViewById(R.id.buy5000Coin).setOnClickListener(new BuyCoinButtonListener(this, 4));
        // The three ids are appended in this order (growth new, growth, ultimate) before the
        // connection starts, so the list is complete by the time the connection's listener can
        // run.
        productIds.add("coins_growth_pack_new");
        productIds.add("coins_growth_pack");
        productIds.add("coins_ultimate_pack");
        BillingClient.Builder builder = new BillingClient.Builder(this);
        builder.b();
        builder.c = (billingResult, purchases) -> { };
        billingClient = builder.a();
        billingClient.startConnection(new EventDispatcher(this, 12));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips endConnection when no client was built.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public final View getSnackBarView() {
        // Snackbars anchor to the layout's R.id.main view.
        return findViewById(R.id.main);
    }
}
