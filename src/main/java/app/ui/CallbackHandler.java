/*
 * Bundles a kind code and four untyped slots into one object that several SDK, login, ad and
 * billing listener interfaces can call back. Each listener method casts source, data, options and
 * result to the types its callback needs and forwards them, so whoever builds an instance must
 * fill the slots for the one callback it will receive. A mismatch only shows up as a
 * ClassCastException when that callback fires. onPurchasesFetched is the only method that reads
 * kind; it turns fetched products into a map of product id to formatted prices and posts the
 * results to the UI thread. onPaidEvent turns a native ad's paid value into revenue and impression
 * reports.
 */
package app.ui;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.example.appboilerplate.activities.BuyCoinActivity;
import com.example.appboilerplate.activities.SubscriptionActivity;
import com.example.appboilerplate.activities.TrialActivity;
import com.example.appboilerplate.activities.CallbackDispatchRunnable;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.facebook.LoginStatusCallback;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;

import analytics.AdsSdkHelper;
import callbacks.MultiTaskRunnable;
import app.dispatch.DispatchRunnable;
import app.logging.BillingResult;
import app.logging.ProductInfo;
import app.logging.ProductOffer;
import app.logging.PricingPhase;
import app.media2.EventDispatcher;
import billing.ProductsCallback;
import prefs.AppPreferences;
import tasks.DelayedAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class CallbackHandler implements com.applovin.impl.d_2.b_2, k2.a_2, com.applovin.impl.sdk.d_2.a_2, com.applovin.impl.sdk.c_2.c_3, PlatformServiceClient.CompletedListener, OnPaidEventListener, app.logging.PurchasesFetchedListener {
    /**
     * Read only by onPurchasesFetched, where 0, 5, 6 and 7 pick a specific branch and any other
     * value, including 1 to 4, falls to the default branch.
     */
    public final int kind;
    /**
     * The meaning of source, data, options and result depends on the callback. In
     * onPurchasesFetched, source is the owning screen, data is the dispatcher or callback notified
     * on the UI thread, options is the list of wanted product ids, and result is the map that is
     * filled with prices.
     */
    public final Object source;
    public final Object data;
    public final Object options;
    public final Object result;

    @Override
    public void a(Activity activity) {
        // Fails with ClassCastException if the callback hands over any other activity type.
        MaxDebuggerAdUnitDetailActivity debuggerActivity = (MaxDebuggerAdUnitDetailActivity) activity;
        com.applovin.impl.l_2 adUnit = (com.applovin.impl.l_2) this.data;
        com.applovin.impl.m_2 adUnitDetails = (com.applovin.impl.m_2) this.options;
        // The slots are passed in field order, with the activity appended last.
        com.applovin.impl.j_2.b((j2_2) this.source, adUnit, adUnitDetails, (com.applovin.impl.sdk.j_2) this.result, debuggerActivity);
    }

    @Override
    public void a(d2_2 details, j2_2 config) {
        // Here source is cast to j_2, while the Activity overload casts it to j2_2, so an instance
        // is built for one of these two callbacks. The two callback arguments go after the four
        // slots.
        com.applovin.impl.j_2.c((com.applovin.impl.j_2) this.source, (com.applovin.impl.sdk.j_2) this.data, (com.applovin.impl.l_2) this.options, (com.applovin.impl.m_2) this.result, details, config);
    }

    /**
     * Stores the arguments as given; nothing is checked or cast until a callback runs.
     */
    public CallbackHandler(int kind, Object source, Object data, Object options, Object result) {
        this.kind = kind;
        this.source = source;
        this.data = data;
        this.options = options;
        this.result = result;
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 ad) {
        // For this callback, data must hold an AppLovinAdLoadListener and options a JSONObject;
        // the loaded ad is appended after the four slots.
        JSONObject jSONObject = (JSONObject) this.options;
        com.applovin.impl.s_2 result = (com.applovin.impl.s_2) this.result;
        AppLovinAdServiceImpl.e((AppLovinAdServiceImpl) this.source, (AppLovinAdLoadListener) this.data, jSONObject, result, ad);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 adInfo, String str) {
        // The ad and the string from the callback are appended after the four slots.
        com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) this.source, (com.applovin.impl.sdk.d_2.a_2) this.data, (com.applovin.impl.sdk.c_2.a_2) this.options, (com.applovin.impl.s_2) this.result, adInfo, str);
    }

    /**
     * Every branch follows the same order. It null-checks the owner, then tests for response code
     * 0 with a non-empty list. On success it posts the raw list, fills this.result with prices for
     * products whose id appears in this.options, and posts the map. Otherwise it posts a single
     * failure runnable and fills nothing.
     */
    public void onPurchasesFetched(BillingResult billingResult, ArrayList arrayList) {
        switch (this.kind) {
            case 5:
                Object obj = this.source;
                int i = BuyCoinActivity.DEFAULT_MODE;
                BuyCoinActivity buyCoinActivity = (BuyCoinActivity) obj;
                // getClass() throws NullPointerException when source is null, before anything is
                // posted.
                buyCoinActivity.getClass();
                int i2 = billingResult.responseCode;
                EventDispatcher dispatcher = (EventDispatcher) this.data;
                // A response code of 0 with an empty list is treated as a failure.
                if (i2 == 0 && !arrayList.isEmpty()) {
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new DispatchRunnable(26, dispatcher, arrayList));
                    Iterator it = arrayList.iterator();
                    // The map is this.result itself, not a fresh one. Entries from an earlier call
                    // stay, and a matching id overwrites its previous value.
                    HashMap hashMap = (HashMap) this.result;
                    while (it.hasNext()) {
                        ProductInfo productInfo = (ProductInfo) it.next();
                        // Each product is compared against every wanted id, and only products with
                        // a one-time offer get an entry: a one-element list. For example, ids
                        // coins_100 and coins_500 with a fetched coins_500 priced "$4.99" give
                        // {coins_500=["$4.99"]}, and coins_100 gets no key.
                        Iterator it2 = ((ArrayList) this.options).iterator();
                        while (it2.hasNext()) {
                            String str = (String) it2.next();
                            if (productInfo.productId.equals(str) && productInfo.getOneTimeOffer() != null) {
                                ArrayList arrayList2 = new ArrayList();
                                arrayList2.add(productInfo.getOneTimeOffer().formattedPrice);
                                hashMap.put(str, arrayList2);
                            }
                        }
                    }
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new DispatchRunnable(27, dispatcher, hashMap));
                    return;
                }
                // Failure path: no product data reaches the dispatcher, only this runnable.
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(new androidx.constraintlayout.helper.widget.a_2(dispatcher, 18));
                return;
            case 6:
                int i3 = SubscriptionActivity.DEFAULT_MODE;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.source;
                subscriptionActivity.getClass();
                int i4 = billingResult.responseCode;
                EventDispatcher dispatcher2 = (EventDispatcher) this.data;
                if (i4 == 0 && !arrayList.isEmpty()) {
                    // Subscription branch: the raw list goes out through SubscriptionTask with
                    // index 1 before any prices are collected.
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new SubscriptionTask(arrayList, 1, dispatcher2));
                    Iterator it3 = arrayList.iterator();
                    HashMap hashMap2 = (HashMap) this.result;
                    while (it3.hasNext()) {
                        ProductInfo productInfo2 = (ProductInfo) it3.next();
                        Iterator it4 = ((ArrayList) this.options).iterator();
                        while (it4.hasNext()) {
                            String str2 = (String) it4.next();
                            if (productInfo2.productId.equals(str2)) {
                                // Products without subscription offers are skipped. Only the first
                                // offer is read, adding one formatted price per pricing phase in
                                // phase order. So a first offer with phases priced "$0.99" and
                                // then "$4.99" maps the id to ["$0.99", "$4.99"].
                                List list = productInfo2.subscriptionOffers;
                                if (list != null) {
                                    ArrayList arrayList3 = new ArrayList();
                                    Iterator it5 = ((ArrayList) ((PricingPhase) list.get(0)).pricing.phases).iterator();
                                    while (it5.hasNext()) {
                                        arrayList3.add(((ProductOffer) it5.next()).formattedPrice);
                                    }
                                    hashMap2.put(str2, arrayList3);
                                }
                            }
                        }
                    }
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new DispatchRunnable(29, dispatcher2, hashMap2));
                    return;
                }
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(new androidx.constraintlayout.helper.widget.a_2(dispatcher2, 24));
                return;
            // Same steps as kind 6, but the list goes through SubscriptionTask index 2 and the map
            // through CallbackDispatchRunnable.
            case 7:
                int i5 = TrialActivity.DEFAULT_MODE;
                TrialActivity trialActivity = (TrialActivity) this.source;
                trialActivity.getClass();
                int i6 = billingResult.responseCode;
                EventDispatcher dispatcher3 = (EventDispatcher) this.data;
                if (i6 == 0 && !arrayList.isEmpty()) {
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new SubscriptionTask(arrayList, 2, dispatcher3));
                    Iterator it6 = arrayList.iterator();
                    HashMap hashMap3 = (HashMap) this.result;
                    while (it6.hasNext()) {
                        ProductInfo productInfo3 = (ProductInfo) it6.next();
                        Iterator it7 = ((ArrayList) this.options).iterator();
                        while (it7.hasNext()) {
                            String str3 = (String) it7.next();
                            if (productInfo3.productId.equals(str3)) {
                                List list2 = productInfo3.subscriptionOffers;
                                if (list2 != null) {
                                    ArrayList arrayList4 = new ArrayList();
                                    Iterator it8 = ((ArrayList) ((PricingPhase) list2.get(0)).pricing.phases).iterator();
                                    while (it8.hasNext()) {
                                        arrayList4.add(((ProductOffer) it8.next()).formattedPrice);
                                    }
                                    hashMap3.put(str3, arrayList4);
                                }
                            }
                        }
                    }
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new CallbackDispatchRunnable(2, dispatcher3, hashMap3));
                    return;
                }
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(new androidx.constraintlayout.helper.widget.a_2(dispatcher3, 27));
                return;
            // Same one-time price mapping as kind 5, for a DiscountDialogFragment owner. On
            // failure it posts SdkInitTask rather than an indexed runnable.
            case 0:
                Object obj2 = this.source;
                ((DiscountDialogFragment) obj2).getClass();
                int i7 = billingResult.responseCode;
                EventDispatcher dispatcher4 = (EventDispatcher) this.data;
                if (i7 == 0 && !arrayList.isEmpty()) {
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new SubscriptionTask(arrayList, 0, dispatcher4));
                    Iterator it9 = arrayList.iterator();
                    HashMap hashMap4 = (HashMap) this.result;
                    while (it9.hasNext()) {
                        ProductInfo productInfo4 = (ProductInfo) it9.next();
                        Iterator it10 = ((ArrayList) this.options).iterator();
                        while (it10.hasNext()) {
                            String str4 = (String) it10.next();
                            if (productInfo4.productId.equals(str4) && productInfo4.getOneTimeOffer() != null) {
                                ArrayList arrayList5 = new ArrayList();
                                arrayList5.add(productInfo4.getOneTimeOffer().formattedPrice);
                                hashMap4.put(str4, arrayList5);
                            }
                        }
                    }
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new DispatchRunnable(13, dispatcher4, hashMap4));
                    return;
                }
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(new SdkInitTask(dispatcher4));
                return;
            // Reached for every kind other than 0, 5, 6 and 7. It builds subscription prices like
            // kind 6, but data is a ProductsCallback instead of an EventDispatcher.
            default:
                int i8 = UpdatedSubscriptionActivity.DEFAULT_STATE;
                UpdatedSubscriptionActivity updatedSubscriptionActivity = (UpdatedSubscriptionActivity) this.source;
                updatedSubscriptionActivity.getClass();
                int i9 = billingResult.responseCode;
                ProductsCallback callback = (ProductsCallback) this.data;
                if (i9 == 0 && !arrayList.isEmpty()) {
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new SubscriptionTask(arrayList, 4, callback));
                    Iterator it11 = arrayList.iterator();
                    HashMap hashMap5 = (HashMap) this.result;
                    while (it11.hasNext()) {
                        ProductInfo productInfo5 = (ProductInfo) it11.next();
                        Iterator it12 = ((ArrayList) this.options).iterator();
                        while (it12.hasNext()) {
                            String str5 = (String) it12.next();
                            if (productInfo5.productId.equals(str5)) {
                                List list3 = productInfo5.subscriptionOffers;
                                if (list3 != null) {
                                    ArrayList arrayList6 = new ArrayList();
                                    Iterator it13 = ((ArrayList) ((PricingPhase) list3.get(0)).pricing.phases).iterator();
                                    while (it13.hasNext()) {
                                        arrayList6.add(((ProductOffer) it13.next()).formattedPrice);
                                    }
                                    hashMap5.put(str5, arrayList6);
                                }
                            }
                        }
                    }
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new MultiTaskRunnable(26, callback, hashMap5));
                    return;
                }
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(new DelayedAction(callback, 7));
                return;
        }
    }

    @Override
    public void completed(Bundle bundle) {
        LoginLogger loginLogger = (LoginLogger) this.data;
        // For this callback, source and result must be Strings, data a LoginLogger and options a
        // LoginStatusCallback; the bundle is appended last.
        LoginManager.c((String) this.source, loginLogger, (LoginStatusCallback) this.options, (String) this.result, bundle);
    }


    @Override
    public void onPaidEvent(AdValue adValue) {
        // source must be the NativeAd whose response extras carry the mediation test name and
        // variant read below.
        NativeAd nativeAd = (NativeAd) this.source;
        String str3 = (String) this.result;
        double valueMicros;
        String string;
        String string2;
        boolean revenueEnabled;
        try {
            double micros = (float) adValue.getValueMicros();
            // Scales micros to currency units, so 1,500,000 micros become 1.5.
            valueMicros = Math.pow(10.0, -6.0) * micros;
            // Any exception while reading the value, the extras or the preference is logged and
            // ends the method, so neither report is sent.
            BaseBundle responseExtras = nativeAd.getResponseInfo().getResponseExtras();
            string = responseExtras.getString("mediation_ab_test_name");
            string2 = responseExtras.getString("mediation_ab_test_variant");
            // Revenue reporting stays off unless this preference has been stored as true.
            revenueEnabled = AppPreferences.getBoolean("IS_IMP_LVL_REV_NATIVE_ENABLED", false);
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Error in reporting impression in AdMob Native as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
            return;
        }
        // data and options go into both reports, and result is the first argument of the
        // impression bundle.
        String str = (String) this.data;
        String str2 = (String) this.options;
        try {
            // Revenue is reported only when enabled, while the impression event below is sent in
            // both cases.
            if (revenueEnabled) {
                AnalyticsLogger.getInstance().reportAdRevenue("adMob", str, str2, "native_ad", valueMicros, adValue.getCurrencyCode(), string, string2);
            }
            AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
            AdsSdkHelper helper = AdsSdkHelper.getDefaultInstance();
            String currencyCode = adValue.getCurrencyCode();
            helper.getClass();
            analyticsLogger.reportAdEvent(AdsSdkHelper.buildImpressionBundle(str3, 5, str2, "admob", str, currencyCode, valueMicros));
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Error in reporting impression in AdMob Native as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }
}
