/*
 * Subscription offer screen that lets the user pick a weekly, monthly or yearly plan and buy it
 * through the billing client. onCreate binds the views, registers the product ids, connects
 * billing and preselects the yearly plan. TrialClickAction then calls highlightPlan for plan taps
 * and subscribe for the buy button. subscribe checks subscription support and queries product
 * details, and purchase results arrive in onPurchasesResponse, which passes successful ones to
 * acknowledgePurchases. selectedProductId and selectedPlanView are shared state: selectPlan writes
 * both, highlightPlan repaints from them and the buy button reads the id.
 */
package com.example.appboilerplate.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.google.android.material.button.MaterialButton;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import app.logging.BillingHelper;
import app.logging.BillingResult;
import app.logging.CodecLogger;
import app.logging.PurchasesListener;
import app.logging.SkuDetailsParams;
import app.ui.binding.DetailLayoutBinding;
import app.media2.EventDispatcher;
import security.AdEventListener;
import app.ui.BackPressCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TrialActivity extends AdBaseActivity implements PurchasesListener {
    /**
     * Product ids registered in onCreate: weekly, monthly (pro_content_subscription) and yearly.
     */
    public final ArrayList productIds = new ArrayList();
    public final ArrayList purchasedProductIds = new ArrayList();
    public BillingHelper billingClient;
    public DetailLayoutBinding binding;
    /**
     * Starts as the yearly id to match the plan onCreate preselects; selectPlan replaces it when
     * another plan is tapped.
     */
    public String selectedProductId = "pro_content_yearly";
    /**
     * The plan view currently treated as selected; null until onCreate calls selectPlan.
     */
    public ViewGroup selectedPlanView;

    @Override
    public final int getScreenId() {
        return 25;
    }

    /**
     * The trial text is the last benefit that is not "Free", or empty if there is none, and the
     * flag is true when there is more than one benefit. For example, ["Free", "3 days trial"]
     * gives "3 days trial" and true, and ["Free"] gives "" and false.
     */
    public static SubscriptionPackageModel buildPackageModel(TrialActivity activity, String id, String title, List<String> benefits, String price) {
        String trial= "";
        for (String b : benefits) {
            if (!b.equals("Free")) {
                trial= b;
            }
        }
        return new SubscriptionPackageModel(id, title, trial, price, benefits.size() > 1);
    }

    /**
     * Clears the old highlight, switches the selection, then paints the new view. An unrecognised
     * plan leaves selectedPlanView unchanged, so the same view is painted as selected again.
     */
    public static void highlightPlan(TrialActivity activity, String plan) {
        View selected = activity.selectedPlanView;
        if (selected != null) {
            selected.setBackgroundResource(R.drawable.unselected_plan);
        }
        activity.selectPlan(plan);
        activity.selectedPlanView.setBackgroundResource(R.drawable.selected_plan);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        View root = getLayoutInflater().inflate(R.layout.activity_trial, null, false);
        // Holds the id of the first required view that is missing from the layout
        int missingId;
        findViews:
        {
            // Each step stores the id before the lookup, so a break leaves missingId naming
            // exactly the view that was not found, and the throw after the block can report it.
            missingId = R.id.close;
            ImageView close = ViewBindings.findChildViewById(root, R.id.close);
            if (close == null) break findViews;
            // The cast is made once the first lookup succeeds; the root of activity_trial must be
            // a ConstraintLayout, otherwise this throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            missingId = R.id.monthlyDiscount;
            TextView monthlyDiscount = ViewBindings.findChildViewById(root, R.id.monthlyDiscount);
            if (monthlyDiscount == null) break findViews;
            missingId = R.id.monthlyPlan;
            LinearLayout monthlyPlan = ViewBindings.findChildViewById(root, R.id.monthlyPlan);
            if (monthlyPlan == null) break findViews;
            missingId = R.id.monthlyPrice;
            TextView monthlyPrice = ViewBindings.findChildViewById(root, R.id.monthlyPrice);
            if (monthlyPrice == null) break findViews;
            missingId = R.id.no_internet_root_view;
            CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(root, R.id.no_internet_root_view);
            if (noInternetRootView == null) break findViews;
            missingId = R.id.policy;
            TextView policy = ViewBindings.findChildViewById(root, R.id.policy);
            if (policy == null) break findViews;
            missingId = R.id.snack_bar_view;
            CoordinatorLayout snackBarView = ViewBindings.findChildViewById(root, R.id.snack_bar_view);
            if (snackBarView == null) break findViews;
            missingId = R.id.startTrial;
            MaterialButton startTrial = ViewBindings.findChildViewById(root, R.id.startTrial);
            if (startTrial == null) break findViews;
            missingId = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(root, R.id.terms);
            if (terms == null) break findViews;
            missingId = R.id.weeklyPlan;
            LinearLayout weeklyPlan = ViewBindings.findChildViewById(root, R.id.weeklyPlan);
            if (weeklyPlan == null) break findViews;
            missingId = R.id.weeklyPrice;
            TextView weeklyPrice = ViewBindings.findChildViewById(root, R.id.weeklyPrice);
            if (weeklyPrice == null) break findViews;
            missingId = R.id.yearlyDiscount;
            TextView yearlyDiscount = ViewBindings.findChildViewById(root, R.id.yearlyDiscount);
            if (yearlyDiscount == null) break findViews;
            missingId = R.id.yearlyPlan;
            RelativeLayout yearlyPlan = ViewBindings.findChildViewById(root, R.id.yearlyPlan);
            if (yearlyPlan == null) break findViews;
            missingId = R.id.yearlyPrice;
            TextView yearlyPrice = ViewBindings.findChildViewById(root, R.id.yearlyPrice);
            if (yearlyPrice == null) break findViews;

            binding = new DetailLayoutBinding(rootLayout, close, monthlyDiscount, monthlyPlan, monthlyPrice,
                    noInternetRootView, policy, snackBarView, startTrial, terms, weeklyPlan, weeklyPrice,
                    yearlyDiscount, yearlyPlan, yearlyPrice, 0);
            setContentView(rootLayout);
            // The view with id main is looked up after setContentView, since findViewById searches
            // the content view set just above.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(3));

            // These are the same ids that selectPlan and subscribe use.
            productIds.add("pro_content_weekly");
            productIds.add("pro_content_subscription");
            productIds.add("pro_content_yearly");
            getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, 2));
            // The client is built with this activity in the builder's c field and then connected;
            // TrialClickAction rebuilds it the same way if it is not ready when the user buys.
            BillingClient.Builder billingBuilder = new BillingClient.Builder(this);
            billingBuilder.b();
            billingBuilder.c = this;
            this.billingClient = billingBuilder.a();
            billingClient.startConnection(new EventDispatcher(this, 20));
            // Matches the initial selectedProductId; the selected background is painted only by
            // highlightPlan.
            selectPlan("yearly");
            // The subscribe button uses the constructor that also takes the activity and the
            // BUTTON event type; each other view passes only its action number, which decides the
            // plan or link it handles.
            binding.actionButton.setOnClickListener(new TrialClickAction(this, this, AppsKitSDKEventType.BUTTON));
            binding.thumbnail.setOnClickListener(new TrialClickAction(this, 1));
            binding.hintText.setOnClickListener(new TrialClickAction(this, 2));
            binding.footerText.setOnClickListener(new TrialClickAction(this, 3));
            binding.actionRow.setOnClickListener(new TrialClickAction(this, 4));
            binding.badgeLayout.setOnClickListener(new TrialClickAction(this, 5));
            binding.infoRow.setOnClickListener(new TrialClickAction(this, 6));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Maps a plan name to its view and product id, and any other string leaves both unchanged. For
     * example, "monthly" selects actionRow with pro_content_subscription.
     */
    public final void selectPlan(String planType) {
        switch (planType) {
            case "monthly":
                selectedPlanView = binding.actionRow;
                selectedProductId = "pro_content_subscription";
                break;
            case "weekly":
                selectedPlanView = binding.infoRow;
                selectedProductId = "pro_content_weekly";
                break;
            case "yearly":
                selectedPlanView = binding.badgeLayout;
                selectedProductId = "pro_content_yearly";
                break;
        }

    }



    @Override
    public final void onInternetConnectivityChange(Boolean isConnected) {
        // Passes true when disconnected, so contentPanel's visibility setting follows the lack of
        // a connection.
        AppsKitSDKUtils.setVisibility(!isConnected, binding.contentPanel);
    }

    @Override
    public final View getSnackBarView() {
        return binding.bottomPanel;
    }

    /**
     * Requests a single product, so the id is wrapped in a one-element list for the details query.
     */
    public final void subscribe(String productId) {
        ArrayList skuList = new ArrayList();
        skuList.add(productId);
        final ArrayList list = new ArrayList(skuList);
        BillingResult billingResult = this.billingClient.isFeatureSupported("subscriptions");

        // Code 7, which the log labels as already owned: for the weekly and monthly ids the owned
        // subs purchases are queried again, and for every id a restart toast is shown.
        if (billingResult.responseCode == 7) {
            if(productId.equals("pro_content_weekly") || productId.equals("pro_content_subscription")){
                Log.e("test ","Subscribe ITEM_ALREADY_OWNED");
                CodecLogger builder = new CodecLogger(2);
                builder.text = ("subs");
                this.billingClient.queryPurchasesAsync(builder.build(), new androidx.constraintlayout.core.state.a_2(this, 13));
            }
            Log.e("test","Subscribe ITEM_ALREADY_OWNED");
            Toast.makeText(this, R.string.please_restart_the_app_to_enable_subscription, Toast.LENGTH_SHORT).show();
        }
        // Code 0 means subscriptions are supported, so the product's details are fetched
        // asynchronously with a callback that is given productId.
        if (billingResult.responseCode == 0) {
            BillingHelper billingClient2 = this.billingClient;
            SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
            skuDetailsParams.skuType = "subs";
            skuDetailsParams.skuList = list;
            billingClient2.querySkuDetailsAsync(skuDetailsParams, new androidx.privacysandbox.ads.adservices.java.internal.a_2(6, this, productId));
            return;
        }
        else {
            Log.e("Error ","Sorry Subscription not Supported. Please Update Play Store");
            return;
        }
    }

    @Override
    public final void onPurchasesResponse(BillingResult billingResult, List purchases) {
        // Code 0 with a non-null list goes to acknowledgement, and code 7 re-queries owned subs
        // purchases as subscribe does. Code 1 is logged as cancelled, and anything else, including
        // 0 with a null list, logs the debug message.
        if (billingResult.responseCode == 0 && purchases != null) {
            acknowledgePurchases(purchases);
        }else if (billingResult.responseCode == 7) {
            BillingHelper billingClient2 = this.billingClient;

            CodecLogger builder = new CodecLogger(2);
            builder.text = ("subs");
            billingClient2.queryPurchasesAsync(builder.build(), new androidx.constraintlayout.core.state.a_2(this, 13));
        } else if (billingResult.responseCode == 1) {
            Log.e("Error ","Purchase Canceled");
        } else {
            Log.e("Error ", billingResult.debugMessage);
        }
    }

    /**
     * Acknowledges each purchase that passes three checks in turn: b() equals 1,
     * AdEventListener.verifyPurchase accepts its a and b fields, and d() is false.
     */
    public final void acknowledgePurchases(List purchases) {
        for (Purchase next : (List<Purchase>) purchases) {
            if (next.b() == 1) {
                boolean validPurchase = false;
                try {
                    // An IOException from verification leaves validPurchase false, so that
                    // purchase is skipped rather than acknowledged.
                    validPurchase = AdEventListener.verifyPurchase(next.a, next.b);
                } catch (IOException ignored) {}
                if (validPurchase) {
                    if (!next.d()) {
                        String token = next.c();
                        // A missing token throws, which stops the loop and leaves any later
                        // purchases in the list unacknowledged.
                        if(token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        else{
                            CodecLogger builder = new CodecLogger(0);
                            builder.text = token;

                            androidx.privacysandbox.ads.adservices.java.internal.a_2 dispatcher = new androidx.privacysandbox.ads.adservices.java.internal.a_2(5,this,next);
                            // The token travels as the text field of a CodecLogger(0), and the
                            // callback is also given the purchase.
                            this.billingClient.acknowledgePurchase(builder, dispatcher);
                        }
                    }
                }
            }
        }
    }
    public static final int DEFAULT_MODE = 0;


}
