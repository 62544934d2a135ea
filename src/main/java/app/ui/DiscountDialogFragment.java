/*
 * Shows a dialog that offers discounted ad removal. onCreateView inflates the layout and checks
 * that each required view is present. It then logs a dialog analytics event, records two product
 * ids, registers a back-press callback in mode 0, starts a billing connection, and connects the
 * close and upgrade buttons to DialogClickListener actions 0 and 1. The fragment passes itself to
 * the billing builder as a PurchasesListener, and the billing connection is ended in onDestroy.
 * onStart makes the dialog window full width, centers it and clears its background.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.adcolony.sdk.j3_2;
import com.android.billingclient.api.BillingClient;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.google.android.material.button.MaterialButton;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.wallpaper.R;
import ids.AppIdHelper;
import app.logging.BillingHelper;
import app.logging.PurchasesListener;
import app.media2.EventDispatcher;
import analytics.AdsSdkHelper;

import java.util.ArrayList;
import java.util.List;

public class DiscountDialogFragment extends DialogFragment implements PurchasesListener {
    /**
     * Passed to AppIdHelper to build both the id and the name of the analytics event that fires
     * when the view is created.
     */
    public final int timeoutHours = 24;
    /**
     * Stays null until initBillingClient runs inside a successful onCreateView, which is why
     * onDestroy checks it before use.
     */
    public BillingHelper billingClient;
    /**
     * When true, the close button finishes the host activity instead of only dismissing the
     * dialog. BackPressCallback mode 1 writes the field directly instead of using the setter.
     */
    public boolean finishOnDismiss = false;
    /**
     * Holds the discounted product id first and the regular one second. Each onCreateView call
     * appends both, and nothing in this class removes entries.
     */
    public final ArrayList<String> skuList = new ArrayList<>();
    /**
     * Built in onCreateView from the root view plus the close, newPrice, oldPrice and upgrade
     * views. The root view is what onCreateView returns.
     */
    public j3_2 binding;

    public void setFinishOnDismiss(boolean finishOnDismiss) {
        this.finishOnDismiss = finishOnDismiss;
    }

    public DiscountDialogFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getLayoutInflater().inflate(R.layout.remove_ad_discount_dialog, container, false);
        // Id of the first required view that is missing, for the error below
        int missingId = R.id.cardView;
        // Each nested check first sets missingId to the view it is about to look up, so the
        // exception below names the first view that is absent. For example, if cardView and close
        // are found but imageView2 is not, the chain stops with missingId set to imageView2.
        if (ViewBindings.findChildViewById(view, R.id.cardView) != null) {
            missingId = R.id.close;
            ImageView close = ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
                missingId = R.id.imageView2;
                if (ViewBindings.findChildViewById(view, R.id.imageView2) != null) {
                    missingId = R.id.newPrice;
                    TextView newPrice = ViewBindings.findChildViewById(view, R.id.newPrice);
                    if (newPrice != null) {
                        missingId = R.id.oldPrice;
                        TextView oldPrice = ViewBindings.findChildViewById(view, R.id.oldPrice);
                        if (oldPrice != null) {
                            missingId = R.id.textView3;
                            if (ViewBindings.findChildViewById(view, R.id.textView3) != null) {
                                missingId = R.id.upgrade;
                                MaterialButton upgrade = ViewBindings.findChildViewById(view, R.id.upgrade);
                                if (upgrade != null) {
                                    // cardView, imageView2 and textView3 are only checked for
                                    // presence. The binding receives the root and the four views
                                    // it needs later.
                                    binding = new j3_2((ConstraintLayout) view, close, newPrice, oldPrice, upgrade, 9);
                                    // Fires every time the view is created, and always before the
                                    // billing connection starts.
                                    AnalyticsLogger.getInstance().fireAnalyticsEvent(requireContext(), AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.getEventId(timeoutHours), AppsKitSDKEventType.DIALOG, AppIdHelper.getEventName(timeoutHours)));
                                    // The discounted id is the same product id that
                                    // DialogClickListener passes to the billing flow.
                                    skuList.add("remove_ads_discounted");
                                    skuList.add("remove_ads");
                                    // The callback is tied to the dialog's lifecycle. It stays
                                    // registered while the dialog lives, and mode 0 finishes the
                                    // activity.
                                    requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));

                                    // Must run after the binding is built and before the buttons
                                    // are connected. It uses requireContext, so the fragment has
                                    // to be attached.
                                    initBillingClient();
                                    ((ImageView) binding.d).setOnClickListener(new DialogClickListener(this, (AdBaseActivity) requireActivity(), AppsKitSDKEventType.DIALOG_BTN, 0));
                                    ((MaterialButton) binding.g).setOnClickListener(new DialogClickListener(this, (AdBaseActivity) requireActivity(), AppsKitSDKEventType.DIALOG_BTN, 1));
                                    // The binding's root is the ConstraintLayout that was inflated
                                    // above, and it becomes the dialog's content.
                                    return (ConstraintLayout) binding.c;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The exception ends view creation, so no
        // event is fired and no billing client is created.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void initBillingClient() {
        AnalyticsLogger.getInstance().logWithTag("CustomDiscountDialog", AppsKitSDKLogType.INFO, "initBillingClient");
        BillingClient.Builder builder = new BillingClient.Builder(requireContext());
        builder.b();
        // The fragment itself goes into the builder, and it implements PurchasesListener through
        // the empty onPurchasesResponse below.
        builder.c = this;
        this.billingClient = builder.a();
        this.billingClient.startConnection(new EventDispatcher(this, 2));
    }

    /**
     * Builds the package model; the period is the last entry of the list that is not "Free".
     */
    public static SubscriptionPackageModel buildPackageModel(DiscountDialogFragment discountDialogFragment, String productId, String price, List<String> periods) {
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.INFO, "Size " + periods.size());
        // Starts empty, so a list that is empty or holds only "Free" yields an empty period. For
        // example, ["Free", "P1M"] gives "P1M" with the final flag true, and ["P1Y"] gives "P1Y"
        // with the flag false.
        String periodStr = "";
        for (String model : periods) {
            AnalyticsLogger.getInstance().log(AppsKitSDKLogType.INFO, "model " + model);
            if (!model.equals("Free")) {
                periodStr = model;
            }
        }
        // The last constructor argument is true only when the list has more than one entry,
        // whether or not one of them is "Free".
        return new SubscriptionPackageModel(productId, price, periodStr, "", periods.size() > 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if onCreateView finished, so a view that failed its checks leaves
        // nothing to disconnect.
        if (billingClient != null)
            billingClient.endConnection();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window can be null, for example when the fragment is not shown
        // as a dialog. The layout is only changed when both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
            getDialog().getWindow().setGravity(Gravity.CENTER);
            // A transparent window background means only the inflated layout is drawn, without the
            // default dialog frame behind it.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
    @Override
    public final void onPurchasesResponse(app.logging.BillingResult billingResult, List list) {

    }

}
