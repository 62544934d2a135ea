/*
 * Packs a kind number, a target and an argument into one Runnable, so that many deferred calls can
 * share a single class. run casts the target and the argument to the types that the chosen kind
 * expects, then acts on them. Most kinds pass both objects straight to a static helper on a
 * library class. Kind 2 builds the trial screen's three plans, works out their discounts and
 * writes them into its views, and kind 26 closes the ads dialog and may start a video callback. A
 * kind paired with objects of the wrong types fails with ClassCastException only when run is
 * called.
 */
package com.example.appboilerplate.activities;

import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.ironsource.adapters.mintegral.MintegralAdapter;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import app.logging.BillingResult;
import app.media.StringUtils;
import app.media2.EventDispatcher;
import ads.VideoAdListener;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;

// Dispatches to one of several callbacks, chosen by kind.
public final class CallbackDispatchRunnable implements Runnable {
    /**
     * Second object handed to the chosen branch; its expected type depends on kind, for example a
     * BillingResult for kinds 0 and 1 or a map of product details for kind 2.
     */
    public final Object argument;
    /**
     * Selects the branch in run: 0 to 28 each have their own case, and any other value, negative
     * ones included, takes the default branch.
     */
    public final int kind;
    /**
     * First object handed to the chosen branch; several branches pass it to their helper after the
     * argument rather than before it.
     */
    public final Object target;

    /**
     * Stores the three values with no checks, so a mismatch between kind and object types shows up
     * only later, in run.
     */
    public CallbackDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            // Only casts and reads the response code; the getClass call throws
            // NullPointerException when the target is null, and nothing else happens. Kind 1 does
            // the same for the trial screen.
            case 0: {
                int i = SubscriptionActivity.DEFAULT_MODE;
                int responseCode = ((BillingResult) argument).responseCode;
                ((EventDispatcher) target).getClass();
                return;
            }
            case 1: {
                int i = TrialActivity.DEFAULT_MODE;
                int responseCode = ((BillingResult) argument).responseCode;
                ((EventDispatcher) target).getClass();
                return;
            }
            // The target is a dispatcher whose target is a second dispatcher, and that one's
            // target is the TrialActivity; the argument maps each product id to its list of
            // product details.
            case 2: {
                int i = TrialActivity.DEFAULT_MODE;
                EventDispatcher dispatcher = (EventDispatcher) ((EventDispatcher) target).target;
                TrialActivity activity = (TrialActivity) dispatcher.target;
                ArrayList purchasedProductIds = activity.purchasedProductIds;
                HashMap productDetailsMap = (HashMap) argument;
                // Plans are appended weekly, yearly, monthly in that order, and both the discount
                // base (index 0) and the view writes below depend on that order, which holds only
                // if the list was empty before this runs. activity and trialActivity are the same
                // object, read twice from dispatcher.target.
                purchasedProductIds.add(TrialActivity.buildPackageModel(activity, "pro_content_weekly", "Weekly Pro", (List) productDetailsMap.get("pro_content_weekly"), "per week"));
                TrialActivity trialActivity = (TrialActivity) dispatcher.target;
                trialActivity.purchasedProductIds.add(TrialActivity.buildPackageModel(trialActivity, "pro_content_yearly", "Yearly Pro", (List) productDetailsMap.get("pro_content_yearly"), "per year"));
                ArrayList purchasedProductIds2 = trialActivity.purchasedProductIds;
                purchasedProductIds2.add(TrialActivity.buildPackageModel(trialActivity, "pro_content_subscription", "Monthly Pro", (List) productDetailsMap.get("pro_content_subscription"), "per month"));
                // A one-element array, so the loop body runs once, over the plan list.
                List[] listArr = {purchasedProductIds2};
                for (List spmList : listArr) {
                    if (spmList != null && !spmList.isEmpty()) {
                        for (SubscriptionPackageModel item : (List<SubscriptionPackageModel>) spmList) {
                            StringBuilder sb = new StringBuilder();
                            // Discount against the first plan's price scaled up to this plan's length.
                            String discountPercent = "0";
                            try {
                                // Strips every character except digits and dots, so "$2.99"
                                // becomes "2.99"; a price with no digits leaves "", and parseFloat
                                // throws, which the catch turns into "0".
                                double weeklyPrice = Float.parseFloat(((SubscriptionPackageModel) spmList.get(0)).price.replaceAll("[^0-9.]", ""));
                                String priceDigits = item.price.replaceAll("[^0-9.]", "");
                                // replaceAll never returns null, so only the empty case applies: a
                                // plan price with no digits counts as 0, which gives a 100%
                                // discount for the monthly or yearly plan.
                                if (priceDigits == null || priceDigits.isEmpty()) {
                                    priceDigits = "0";
                                }
                                double itemPrice = Float.parseFloat(priceDigits);
                                String productId = item.id;
                                // Example with a weekly price of 2.99: monthly 7.99 against 11.96
                                // gives 0.3319, truncated to 33; yearly 39.99 against 155.48 gives
                                // 0.7428, so 74. The weekly plan matches neither id and keeps "0".
                                // A plan priced above the scaled weekly price gets a negative
                                // percent.
                                if (productId.equals("pro_content_subscription")) {
                                    double fullPrice = weeklyPrice * 4.0;
                                    discountPercent = "" + ((int) (((fullPrice - itemPrice) / fullPrice) * 100.0));
                                } else if (productId.equals("pro_content_yearly")) {
                                    double fullPrice2 = weeklyPrice * 52.0;
                                    discountPercent = "" + ((int) (((fullPrice2 - itemPrice) / fullPrice2) * 100.0));
                                }
                            } catch (Exception unused) {
                                discountPercent = "0";
                            }
                            // The result is stored on the plan and read back below by the discount
                            // views.
                            item.discount = StringUtils.appendPair(discountPercent, "% Discount", sb);
                        }
                    }
                }
                // Fixed indexes 0, 1 and 2 stand for weekly, yearly and monthly, as appended
                // above; the weekly plan has no discount view.
                trialActivity.binding.weeklyPriceText.setText(((SubscriptionPackageModel) purchasedProductIds2.get(0)).price);
                trialActivity.binding.yearlyPriceText.setText(((SubscriptionPackageModel) purchasedProductIds2.get(1)).price);
                trialActivity.binding.yearlyDiscountText.setText(((SubscriptionPackageModel) purchasedProductIds2.get(1)).discount);
                trialActivity.binding.monthlyPriceText.setText(((SubscriptionPackageModel) purchasedProductIds2.get(2)).price);
                trialActivity.binding.monthlyDiscountText.setText(((SubscriptionPackageModel) purchasedProductIds2.get(2)).discount);
                return;
            }
            // From here on, apart from kind 26, each branch only casts the two objects and
            // forwards them unchanged to the named static helper.
            case 3:
                AccessTokenManager.c((AccessTokenManager) target, (AccessToken.AccessTokenRefreshCallback) argument);
                return;
            case 4:
                FacebookSdk.d((Context) target, (String) argument);
                return;
            case 5:
                GraphRequest.Companion.a((ArrayList) target, (GraphRequestBatch) argument);
                return;
            case 6:
                ProgressOutputStream.a((GraphRequestBatch.OnProgressCallback) target, (ProgressOutputStream) argument);
                return;
            case 7:
                AppEventQueue.d((AccessTokenAppIdPair) target, (AppEvent) argument);
                return;
            case 8:
                AppEventQueue.a((AccessTokenAppIdPair) target, (SessionEventsState) argument);
                return;
            case 9:
                AppEventsLoggerImpl.Companion.b((Context) target, (AppEventsLoggerImpl) argument);
                return;
            case 10:
                // This helper takes the argument first and the target second, the reverse of most
                // branches.
                CodelessLoggingEventListener.a((Bundle) argument, (String) target);
                return;
            case 11:
                ViewIndexer.b((ViewIndexer) target, (ViewIndexer$schedule$indexingTask$1) argument);
                return;
            case 12:
                ViewIndexer.a((String) target, (ViewIndexer) argument);
                return;
            case 13:
                Task.Companion.b((ScheduledFuture) target, (TaskCompletionSource) argument);
                return;
            case 14:
                LoginButton.b((LoginButton) target, (FetchedAppSettings) argument);
                return;
            case 15:
                LoginButton.c((String) target, (LoginButton) argument);
                return;
            case 16:
                UserMetadata.b((UserMetadata) target, (List) argument);
                return;
            case 17:
                MintegralAdapter.e((String) target, (MintegralAdapter) argument);
                return;
            case 18:
                MintegralAdapter.d((MBBannerView) target, (MintegralAdapter) argument);
                return;
            case 19:
                PangleAdapter.c((PAGRewardedAd) target, (Activity) argument);
                return;
            case 20:
                PangleAdapter.g((PAGInterstitialAd) target, (Activity) argument);
                return;
            case 21:
                PangleAdapter.d((PangleAdapter) target, (String) argument);
                return;
            case 22:
                PangleAdapter.h((PAGBannerAd) target, (PangleAdapter) argument);
                return;
            case 23:
                IronSourceThreadManager.b((Runnable) target, (CountDownLatch) argument);
                return;
            case 24:
                com.ironsource.sdk.controller.v_2.i((com.ironsource.sdk.controller.v_2) target, (String) argument);
                return;
            case 25:
                com.ironsource.sdk.controller.v_2.r_2.a((com.ironsource.sdk.controller.v_2.r_2) target, (String) argument);
                return;
            // The dialog is dismissed first in every case; onVideoStart runs only when no fallback
            // interstitial was shown, so the listener is not told twice.
            case 26: {
                AdsManager adsManager = (AdsManager) target;
                adsManager.dismissDialog();
                if (!adsManager.fallbackInterstitialShown) {
                    ((VideoAdListener) argument).onVideoStart();
                    return;
                }
                return;
            }
            case 27:
                UnityAdsImplementation.a((IUnityAdsLoadListener) target, (String) argument);
                return;
            case 28:
                BiddingBaseManager.a((BiddingBaseManager) target, (BiddingSignals) argument);
                return;
            // Catches every kind without its own case, so an out-of-range kind still reaches
            // BiddingBaseManager.b with these casts.
            default:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                return;
        }
    }
}
