/*
 * Builds the subscription screen, lets the user pick a weekly, monthly or yearly plan and runs the
 * billing flow for the chosen product id. onCreate looks up the layout's views and wraps them in a
 * binding. It then connects the billing helper, preselects yearly and wires the plan rows to
 * setSelectedPlan, which swaps row backgrounds and calls selectPlan to update selectedPlanView and
 * selectedProductId. subscribe checks that subscriptions are supported before querying details for
 * one product. Purchase results arrive in onPurchasesResponse, which passes successful lists to
 * acknowledgePurchases so verified purchases get acknowledged by token.
 */
package com.example.appboilerplate.activities.updated;

import app.ui.binding.DetailLayoutBinding;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import app.logging.CodecLogger;
import app.logging.BillingHelper;
import app.logging.BillingResult;
import app.logging.PurchasesListener;
import app.logging.SkuDetailsParams;

import connection.BillingConnectionListener;

import listeners.SubscribeClickListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.google.android.material.button.MaterialButton;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import security.AdEventListener;

public class UpdatedSubscriptionActivity extends AdBaseActivity implements PurchasesListener {
    /**
     * Row currently highlighted as chosen; null until selectPlan first runs, and left as it was
     * when selectPlan gets an unrecognised plan name.
     */
    public ViewGroup selectedPlanView;
    public DetailLayoutBinding binding;
    public BillingHelper billingClient;
    /**
     * Product id of the chosen plan; it starts at the yearly id, matching the selectPlan("yearly")
     * call in onCreate.
     */
    public String selectedProductId = "pro_content_yearly";
    /**
     * Filled in onCreate with the three plan ids in weekly, monthly, yearly order.
     */
    public final ArrayList<String> subscriptionIds = new ArrayList<>();
    public final ArrayList<SubscriptionPackageModel> purchaseIds = new ArrayList<>();

    @Override
    public final int getScreenId() {
        return 4;
    }

    @Override
    public final View getSnackBarView() {
        // Snackbars shown by the base activity anchor to the binding's bottom panel.
        return binding.bottomPanel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_updated_subscription, null, false);
        // id is advanced before each lookup, so when one fails the code after the labelled block
        // knows which id to name in the error.
        int id = R.id.benifits;
        // Looks up every required view; the first missing one is reported after this block
        missingView:
        {
            LinearLayout benefits = ViewBindings.findChildViewById(rootView, R.id.benifits);
            if (benefits == null) {
                break missingView;
            }
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close == null) {
                break missingView;
            }
            // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException
            // before the later lookups run.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.monthlyDiscount;
            TextView monthlyDiscount = ViewBindings.findChildViewById(rootView, R.id.monthlyDiscount);
            if (monthlyDiscount == null) {
                break missingView;
            }
            id = R.id.monthlyPlan;
            LinearLayout monthlyPlan = ViewBindings.findChildViewById(rootView, R.id.monthlyPlan);
            if (monthlyPlan == null) {
                break missingView;
            }
            id = R.id.monthlyPrice;
            TextView monthlyPrice = ViewBindings.findChildViewById(rootView, R.id.monthlyPrice);
            if (monthlyPrice == null) {
                break missingView;
            }
            id = R.id.no_internet_root_view;
            CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, R.id.no_internet_root_view);
            if (noInternetRootView == null) {
                break missingView;
            }
            id = R.id.policy;
            TextView policy = ViewBindings.findChildViewById(rootView, R.id.policy);
            if (policy == null) {
                break missingView;
            }
            id = R.id.snack_bar_view;
            CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, R.id.snack_bar_view);
            if (snackBarView == null) {
                break missingView;
            }
            id = R.id.startTrial;
            MaterialButton startTrial = ViewBindings.findChildViewById(rootView, R.id.startTrial);
            if (startTrial == null) {
                break missingView;
            }
            id = R.id.subs_info_iv;
            ImageView subsInfo = ViewBindings.findChildViewById(rootView, R.id.subs_info_iv);
            if (subsInfo == null) {
                break missingView;
            }
            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, R.id.terms);
            if (terms == null) {
                break missingView;
            }
            id = R.id.weeklyPlan;
            LinearLayout weeklyPlan = ViewBindings.findChildViewById(rootView, R.id.weeklyPlan);
            if (weeklyPlan == null) {
                break missingView;
            }
            id = R.id.weeklyPrice;
            TextView weeklyPrice = ViewBindings.findChildViewById(rootView, R.id.weeklyPrice);
            if (weeklyPrice == null) {
                break missingView;
            }
            id = R.id.yearlyDiscount;
            TextView yearlyDiscount = ViewBindings.findChildViewById(rootView, R.id.yearlyDiscount);
            if (yearlyDiscount == null) {
                break missingView;
            }
            id = R.id.yearlyPlan;
            RelativeLayout yearlyPlan = ViewBindings.findChildViewById(rootView, R.id.yearlyPlan);
            if (yearlyPlan == null) {
                break missingView;
            }
            id = R.id.yearlyPrice;
            TextView yearlyPrice = ViewBindings.findChildViewById(rootView, R.id.yearlyPrice);
            if (yearlyPrice == null) {
                break missingView;
            }
            // The binding is built and the layout shown only after every lookup succeeds, so a
            // missing view never leaves a half-set-up screen.
            binding = new DetailLayoutBinding(root, close, monthlyDiscount, monthlyPlan, monthlyPrice,
                    noInternetRootView, policy, snackBarView, startTrial, terms, weeklyPlan, weeklyPrice,
                    yearlyDiscount, yearlyPlan, yearlyPrice, 1);
            setContentView(root);
            // EdgeToEdge lets content draw behind the system bars, so the view with id main is
            // padded by their insets; returning the insets unchanged passes them on to its
            // children.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            });
            // Same ids, in the same order, that selectPlan assigns for weekly, monthly and yearly.
            subscriptionIds.add("pro_content_weekly");
            subscriptionIds.add("pro_content_subscription");
            subscriptionIds.add("pro_content_yearly");
            // The billing helper is built from this activity and its connection is started before
            // any plan is chosen or subscribed.
            BillingClient.Builder builder = new BillingClient.Builder(this);
            builder.b();
            builder.c = this;
            billingClient = builder.a();
            billingClient.startConnection(new BillingConnectionListener(this, 27));
            // Selects yearly without changing any background, since no row is highlighted yet; the
            // first tap through setSelectedPlan resets this row to unselected_plan.
            selectPlan("yearly");
            binding.actionButton.setOnClickListener(new SubscribeClickListener(this, this, AppsKitSDKEventType.BUTTON));
            binding.thumbnail.setOnClickListener(new SubscribeClickListener(this, 1));
            binding.hintText.setOnClickListener(new SubscribeClickListener(this, 2));
            binding.footerText.setOnClickListener(new SubscribeClickListener(this, 3));
            // Each plan row goes through setSelectedPlan, so the previous row loses its highlight
            // before the new one gets it.
            binding.actionRow.setOnClickListener(view -> {
                setSelectedPlan(UpdatedSubscriptionActivity.this, "monthly");
            });
            binding.badgeLayout.setOnClickListener(v -> {
                setSelectedPlan(UpdatedSubscriptionActivity.this, "yearly");
            });
            binding.infoRow.setOnClickListener(v -> {
                setSelectedPlan(UpdatedSubscriptionActivity.this, "weekly");
            });
            return;
        }
        // Reached only through a break; getResourceName turns the last id assigned into a readable
        // name for the exception.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears the old highlight, updates the selection, then highlights the new selectedPlanView.
     * Example: with yearly selected, tapping the monthly row sets badgeLayout to unselected_plan,
     * makes actionRow selectedPlanView with selected_plan and sets selectedProductId to
     * pro_content_subscription.
     */
    public static void setSelectedPlan(UpdatedSubscriptionActivity updatedSubscriptionActivity, String plan) {
        if (updatedSubscriptionActivity.selectedPlanView != null)
            updatedSubscriptionActivity.selectedPlanView.setBackgroundResource(R.drawable.unselected_plan);
        updatedSubscriptionActivity.selectPlan(plan);
        updatedSubscriptionActivity.selectedPlanView.setBackgroundResource(R.drawable.selected_plan);
    }

    @Override
    public final void onInternetConnectivityChange(Boolean aBoolean) {
        // The connectivity flag is inverted, so contentPanel's visibility follows the offline
        // state rather than the online one.
        AppsKitSDKUtils.setVisibility(!aBoolean, binding.contentPanel);
    }

    //Takes Input of Weekly, Monthly and Yearly
    public final void selectPlan(String planId) {
        // Each case ties a row view to its product id; a name matching no case leaves both fields
        // unchanged.
        switch (planId) {
            case "weekly" -> {
                selectedPlanView = binding.infoRow;
                selectedProductId = "pro_content_weekly";
            }
            case "monthly" -> {
                selectedPlanView = binding.actionRow;
                selectedProductId = "pro_content_subscription";
            }

            case "yearly" -> {
                selectedPlanView = binding.badgeLayout;
                selectedProductId = "pro_content_yearly";
            }

        }
    }

    /**
     * Builds a one-element product list from productKey; the details query's callback receives
     * this activity and productKey.
     */
    public final void subscribe(String productKey) {
        List<String> skuList = new ArrayList<>();
        skuList.add(productKey);
        skuList = new ArrayList<>(skuList);
        // The response code of this feature check picks the branch. ITEM_ALREADY_OWNED shows a
        // restart toast, and because it is not OK it also reaches the else log. OK starts the
        // details query, and any other code is only logged.
        final BillingResult billingResult = billingClient.isFeatureSupported("subscriptions");
        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Only the weekly and monthly ids refresh the owned subscriptions; for the yearly id
            // only the log and toast run.
            if (productKey.equals("pro_content_weekly") || productKey.equals("pro_content_subscription")) {
                Log.e("test ", "Subscribe ITEM_ALREADY_OWNED");
                CodecLogger queryParams = new CodecLogger(2);
                queryParams.text = "subs";
                billingClient.queryPurchases(queryParams.build(),
                        new com.google.firebase.remoteconfig.internal.d_2(this, 22));
            }
            Log.e("test", "Subscribe ITEM_ALREADY_OWNED");
            Toast.makeText(UpdatedSubscriptionActivity.this, "Please restart the app to enable subscription", Toast.LENGTH_SHORT).show();
        }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            SkuDetailsParams params = new SkuDetailsParams();
            params.skuType = "subs";
            params.skuList = new ArrayList<>(skuList);
            billingClient.querySkuDetails(params,
                    new androidx.privacysandbox.ads.adservices.java.internal.a_2(28, this, productKey));
        } else {
            Log.e("Error ", "Sorry Subscription not Supported. Please Update Play Store");
        }
    }

    /**
     * OK with a list goes to acknowledgement, and ITEM_ALREADY_OWNED re-queries owned
     * subscriptions the same way subscribe does. Cancellation and every other code are only
     * logged; an OK result with a null list also falls through to the final log of debugMessage.
     */
    @Override
    public final void onPurchasesResponse(@NonNull BillingResult billingResult,
                                    @Nullable List list) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            acknowledgePurchases(list);
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            CodecLogger queryParams = new CodecLogger(2);
            queryParams.text = "subs";
            billingClient.queryPurchases(queryParams.build(),
                    new com.google.firebase.remoteconfig.internal.d_2(this, 22));
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("Error ", "Purchase Canceled");
        } else Log.e("Error ", billingResult.debugMessage);
    }

    /**
     * Only purchases whose state equals PURCHASED are handled. Each must pass verification before
     * its token is sent for acknowledgement, and only when purchase.d() is false. The acknowledge
     * callback receives this activity and the purchase.
     */
    public final void acknowledgePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                boolean purchaseVerified = false;
                try {
                    purchaseVerified = AdEventListener.verifyPurchase(purchase.a, purchase.b);
                } catch (IOException ignored) {
                }
                if (!purchaseVerified) {
                    continue;
                }
                if (!purchase.d()) {
                    String purchaseToken = purchase.c();
                    // A null token throws and ends the loop, so later purchases in the same list
                    // are not processed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    CodecLogger acknowledgeParams = new CodecLogger(0);
                    acknowledgeParams.text = purchaseToken;
                    billingClient.acknowledgePurchase(acknowledgeParams,
                            new androidx.privacysandbox.ads.adservices.java.internal.a_2(27, this, purchase));
                }
            }
        }
    }

    public static final int DEFAULT_STATE = 0;


    /**
     * Builds a package model whose trial text is the last feature not equal to "Free", with the
     * flag true when there are two or more features. Example: ["Free", "3 days"] gives "3 days"
     * and true; ["Free"] gives "" and false; an empty list gives "" and false.
     */
    public static SubscriptionPackageModel createPackageModel(UpdatedSubscriptionActivity updatedSubscriptionActivity, String id, String name, List<String> features, String price) {
        // Keeps the last feature that isn't "Free"
        String trialDays = "";
        for (String feature : features) {
            if (!feature.equals("Free")) {
                trialDays = feature;
            }
        }
        return new SubscriptionPackageModel(id, name, trialDays, price, features.size() > 1);
    }
}
