/*
 * Defers one of many unrelated actions as a Runnable: the constructor stores a numeric kind, a
 * receiver and an argument, and run() switches on the kind, casts both objects to the types that
 * branch expects and calls into them. Most kinds forward straight to one library or helper method.
 * Kinds 13, 15, 16, 26, 27, 28 and the default branch do app work instead: they fill
 * discount-dialog prices, open the cut-out screen, set a currency symbol, compute coin-pack price
 * comparisons, gate a one-time splash action and build subscription plans with discounts. Creator
 * and runner must agree on the kind, because a mismatched object makes the casts throw
 * ClassCastException.
 */
package app.dispatch;

import com.google.common.util.concurrent.ListenableFuture;

import app.media2.EventDispatcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.TransactionExecutor;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import app.ui.DiscountDialogFragment;

import app.logging.BillingResult;
import app.logging.ProductInfo;

import app.ai.wallpaper.ResultFragment;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.chartboost.heliumsdk.controllers.banners.BannerController;
import com.chartboost.heliumsdk.controllers.banners.BannerController$swapAd$1$1;
import com.example.appboilerplate.activities.BuyCoinActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.SubscriptionActivity;
import com.example.appboilerplate.activities.SplashRunnable;
import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.views.FlowRecycler;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.b_2;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One class stands in for many small callbacks, so a single Runnable type can be posted to
 * handlers and executors. Which behaviour runs is fixed at construction by kind.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Argument for the chosen action. Its runtime type depends on kind, for example a Uri, a
     * HashMap of price details, an AtomicBoolean or a String.
     */
    public final Object payload;
    /**
     * Receiver for the chosen action. For the billing kinds it is an EventDispatcher whose target
     * chain leads to the activity or fragment being updated.
     */
    public final Object target;
    /**
     * Selects the switch branch in run(). Values 0 to 28 have their own cases, and any other value
     * falls into the subscription-plan default branch.
     */
    public final int kind;


    /**
     * Stores the three values without checking them. A wrong pairing of kind and objects only
     * shows up when run() casts them.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        
    }

    /**
     * Each branch reads only the final fields, so the same instance can run more than once. Kinds
     * that append to lists, such as 27 and the default, grow those lists again on every run.
     */
    @Override
    public void run() {

       
            // Scratch locals that a few branches use to hold the payload or target before casting;
            // they carry nothing from one branch to another.
            Object payloadValue;
            Object value;
            switch(this.kind) {
                // Kind 0 passes the Integer target and String payload to the static Store helper.
                case 0:  
                   
                     Store.a(((Integer) this.target), ((String) this.payload)); 
                     
                return;
                case 1:  
                   
                    value = this.payload; 
                    
                    
                     // Kind 1 hands PrivateLambdas the pool class, the lambda's name, the pool
                     // instance and the Uri, so that lambda body runs here.
                     PrivateLambdas.callInstance(TrustedWebActivityServiceConnectionPool.class, "lambda$connect$0", ((TrustedWebActivityServiceConnectionPool) this.target), ((Uri) value)); 
                    
                return;
                case 2: {
                    
                    value = this.payload;  
                   

                    
                     // Kind 2 runs the named ViewTransition lambda on the target with the View
                     // array payload.
                     PrivateLambdas.callInstance(ViewTransition.class, "lambda$applyTransition$0", ((ViewTransition) this.target), ((View[]) value)); 
                    
                return;
                }
                // Kind 3 gives the loaded Typeface to the FontCallback through its public
                // onFontRetrieved method.
                case 3:  
                   

                    
                   
                     ((androidx.core.content.res.ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.payload); 
                    
                    return;
                case 4:  
                   
                     // Kind 4 uses callStatic rather than callInstance, passing the DispatchQueue
                     // as an explicit argument next to the Runnable payload.
                     PrivateLambdas.callStatic(DispatchQueue.class, "dispatchAndEnqueue$lambda$2$lambda$1", ((DispatchQueue) this.target), ((Runnable) this.payload)); 
                
                return;
                case 5:  
                   

                    
                    
                      // Kind 5 builds the profileinstaller helper from the payload Context and the
                      // constant 1, then runs it at once on this thread. The target is not used.
                      new androidx.profileinstaller.c_2((Context) this.payload, 1).run(); 
                    
                    return;
                // Kind 6 tells the invalidation tracker of the target client which table names
                // changed, given as the String array payload.
                case 6:  
                     
                     ((MultiInstanceInvalidationClient) this.target).getInvalidationTracker().notifyObserversByTableNames((String[]) this.payload); 
                     
                     
                return;
                case 7:  


                    
                    
                     // Kind 7 runs the wrapped task, and the finally block calls scheduleNext on
                     // the TransactionExecutor even if the task throws, so later queued tasks
                     // still start.
                     try { ((Runnable) this.target).run(); } finally { ((TransactionExecutor) this.payload).scheduleNext(); } 
                    
                    return;
                case 8:  
                   

                    // Kinds 8 and 9 unwrap a listener wrapper and hand the payload, a split list
                    // or a WindowLayoutInfo, to its stored callback.
                    value = this.payload;
                    
                    
                      ((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target).getCallback().accept((ArrayList) value); 
                    
                    return;
                case 9:  
                    
                    payloadValue = this.payload;  
                  
                    
                    
                     ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target).getCallback().accept((WindowLayoutInfo) payloadValue); 
                    
                return;
                case 10:  
                   
                   
                     // Kind 10 runs the WorkerWrapper lambda with the ListenableFuture payload.
                     PrivateLambdas.callInstance(WorkerWrapper.class, "lambda$runWorker$0", ((WorkerWrapper) this.target), ((ListenableFuture) this.payload)); 
                     
                    return;
                case 11:  
                   
                    
                  
                    
                      // Kind 11 walks the target list of ConstraintListener objects and gives each
                      // one the tracker's state. getState() is called again for every listener,
                      // not read once before the loop.
                      for (Object listener : (List) this.target) { ((androidx.work.impl.constraints.ConstraintListener) listener).onConstraintChanged(((ConstraintTracker) this.payload).getState()); } 
                    
                    return;
                case 12:  
                   

                    value = this.payload; 
                   

                    
                   
                     // Kind 12 runs the WorkForegroundRunnable lambda with the SettableFuture
                     // payload.
                     PrivateLambdas.callInstance(WorkForegroundRunnable.class, "lambda$run$0", ((WorkForegroundRunnable) this.target), ((SettableFuture) value)); 
                    
                return;
                case 13: {



                    // The dialog fragment sits two links away: this target's target is another
                    // EventDispatcher, and that one's target is the DiscountDialogFragment.
                    EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                    b_2.a();
                    b_2.d("CustomDiscountDialog", AppsKitSDKLogType.INFO, "onSubscriptionPricesExtracted");
                    HashMap map = (HashMap) this.payload;
                    b_2.a();
                    b_2.d("CustomDiscountDialog", AppsKitSDKLogType.INFO, "map Size " + map.size());

                    // Each key is handled on its own, so a map with only one of the two keys still
                    // fills one label. An empty map fills neither.
                    if (map.containsKey("remove_ads_discounted")) {
                        DiscountDialogFragment dialogFragment = (DiscountDialogFragment) ((EventDispatcher) eventDispatcher.target).target;
                        // The discounted price is the one shown as the current price, in binding
                        // field e_3.
                        SubscriptionPackageModel discountedRemoveAdsItem = DiscountDialogFragment.buildPackageModel(dialogFragment, "remove_ads_discounted", "Remove Ads Discounted", (List) map.get("remove_ads_discounted"));
                        ((TextView) dialogFragment.binding.e_3).setText(discountedRemoveAdsItem.price);

                    }else {
                        b_2.a();
                        b_2.d("CustomDiscountDialog", AppsKitSDKLogType.INFO,"REMOVE_ADS_KEY_DISCOUNT  NOT FOUND");
                    }


                    // The regular remove-ads price goes into binding field f_3 with a
                    // strikethrough, so it reads as the old price beside the discounted one.
                    if (map.containsKey("remove_ads")) {
                        DiscountDialogFragment dialogFragment = (DiscountDialogFragment) ((EventDispatcher) eventDispatcher.target).target;
                        SubscriptionPackageModel removeAdsItem = DiscountDialogFragment.buildPackageModel(dialogFragment, "remove_ads", "Remove Ads", (List) map.get("remove_ads"));
                        TextView originalPriceView = (TextView) dialogFragment.binding.f_3;
                        SpannableString spannable = new SpannableString(removeAdsItem.price);
                        // The span runs from 0 to the full length, so every character is struck
                        // through. For "$4.99" that covers positions 0 to 5.
                        spannable.setSpan(new StrikethroughSpan(), 0, removeAdsItem.price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        originalPriceView.setText(spannable);

                    }else {
                        b_2.a();
                        b_2.d("CustomDiscountDialog", AppsKitSDKLogType.INFO,"REMOVE_ADS_KEY  NOT FOUND");
                    }



                return;
                }
                case 14:  
                    
                    payloadValue = this.payload;  
                   
                    
                    
                     // Kind 14 passes the FilePreferences target and the HashMap payload to its
                     // static helper.
                     FilePreferences.a(((FilePreferences) this.target), ((HashMap) payloadValue)); 
                   return;
                case 15: {

                    value = this.target;  
                    // Kind 15 hides the default prompt first and then opens MainCutOutActivity.
                    // The payload Uri travels as its string form under the "path" extra.
                    ResultFragment context1 = (ResultFragment) value;
                    ((FrameLayout) context1.binding.defaultPrompt).setVisibility(View.GONE);
                    Intent intent = new Intent(context1.requireContext(), MainCutOutActivity.class);
                    intent.putExtra("path", ((Uri) this.payload).toString());
                    context1.startActivity(intent);

                return;
                }
                case 16: {
                   

                    
                   
                    // Kind 16 shows the payload String as a short toast from the fragment found
                    // through the target's target. It then dismisses the loading dialog only when
                    // one exists, because the field may be null.
                    Toast.makeText(((ResultFragment) ((EventDispatcher) this.target).target).requireContext(), ((String) this.payload), Toast.LENGTH_SHORT).show();
                    Dialog loadingDialog = ((ResultFragment) ((EventDispatcher) this.target).target).loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        return;
                    }
                return;
                }
                case 17:  
                    
                    payloadValue = this.payload;  
                   
                    
                    
                     // Kinds 17 to 24 forward the cast target and payload to one static helper
                     // each, with the receiver first and the argument second.
                     AppLovinFullscreenActivity.b(((AppLovinFullscreenActivity) this.target), ((Long) payloadValue)); 
                
                return;
                case 18:  
                   

                    
                   

                    
                     // Kind 18 passes on a MotionEvent, and kinds 19 and 20 use the same adview
                     // helper with a WebView and an AppLovinAd.
                     com.applovin.impl.adview.a_2.a(((com.applovin.impl.adview.a_2) this.target), ((MotionEvent) this.payload)); 
                   

                    
                    
                return;
                case 19:  
                        com.applovin.impl.adview.a_2.t(((com.applovin.impl.adview.a_2) this.target), ((WebView) this.payload)); 
                    
                return;
                case 20:  
                   
                     com.applovin.impl.adview.a_2.n(((com.applovin.impl.adview.a_2) this.target), ((AppLovinAd) this.payload)); 
                return;
                case 21:  
                  

                    
                  
                    
                    
                     // Kind 21 passes the native ad payload to the nativeAd helper together with
                     // its target.
                     com.applovin.impl.sdk.nativeAd.b_2.e(((com.applovin.impl.sdk.nativeAd.b_2) this.target), ((AppLovinNativeAdImpl) this.payload)); 
                
                return;
                case 22:  
                   
                    
                     // Kind 22 passes an ImageView and the Bitmap meant for it to ImageViewUtils.
                     ImageViewUtils.b(((ImageView) this.target), ((Bitmap) this.payload)); 
                
                return;
                case 23:  
                   
                    
                   
                     AppLovinAdapterAdViewListener.a(((AppLovinAdapterAdViewListener) this.target), ((AppLovinAd) this.payload)); 
                
                return;
                case 24:  
                   

                    
                   

                    
                   
                    // Kind 24 passes the BannerController and a String payload to the swapAd
                    // helper.
                    BannerController$swapAd$1$1.a(((BannerController) this.target), ((String) this.payload)); 
                return;

                // Kind 27 builds the three coin packs from the price map and fills the purchase
                // screen. It reads currencySymbol, which kind 26 sets, so labels and price parsing
                // carry the symbol only if kind 26 has already run.
                case 27: {

                    EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                    b_2.a();
                    b_2.c(AppsKitSDKLogType.INFO, "Price Map : " + ((HashMap) this.payload).get("coins_growth_pack_new"));
                    b_2.a();
                    b_2.c(AppsKitSDKLogType.INFO, "Price Map Size : " + ((HashMap) this.payload).size());
                    HashMap skuDetailsMap = (HashMap) this.payload;

                    // An empty map returns before anything is added, so the list and the labels
                    // keep their earlier state.
                    if (skuDetailsMap.isEmpty()) {
                        return;
                    }

                    // The activity is two links away, reached through the target's target.
                    BuyCoinActivity buyCoinActivity = (BuyCoinActivity) ((EventDispatcher) eventDispatcher.target).target;

                    // Build package models for each plan using the helper method
                    buyCoinActivity.packagesList.add(
                            BuyCoinActivity.buildPackageModel(buyCoinActivity, "coins_growth_pack_new", "500 Coins", (List) skuDetailsMap.get("coins_growth_pack_new"))
                    );
                    // The packs are added in the order 500, 1500 and 5000 coins. The code below
                    // assumes that order when it reads the first three entries as basic, growth
                    // and ultimate.
                    buyCoinActivity.packagesList.add(
                            BuyCoinActivity.buildPackageModel(buyCoinActivity, "coins_growth_pack", "1500 Coins", (List) skuDetailsMap.get("coins_growth_pack"))
                    );

                    buyCoinActivity.packagesList.add(
                            BuyCoinActivity.buildPackageModel(buyCoinActivity, "coins_ultimate_pack", "5000 Coins", (List) skuDetailsMap.get("coins_ultimate_pack"))
                    );


                    b_2.a();
                    b_2.c(AppsKitSDKLogType.INFO, "packagesList Size : " + buyCoinActivity.packagesList.size());
                    b_2.a();
                    b_2.c(AppsKitSDKLogType.INFO, "packagesList : " + buyCoinActivity.packagesList.toString());

                    // Packs added on earlier runs stay in the list, so indices 0 to 2 always mean
                    // the first three packs ever added.
                    if (!buyCoinActivity.packagesList.isEmpty()){

                        try {
                            // normalizeNumber turns the display price into parseable text using
                            // the currency symbol. If parsing fails, the price becomes 0 and does
                            // not abort the rest.
                            buyCoinActivity.priceBasic = Double.parseDouble(AppUtils.normalizeNumber(((SubscriptionPackageModel) buyCoinActivity.packagesList.get(0)).price, buyCoinActivity.currencySymbol));
                        } catch (NumberFormatException e2) {
                            buyCoinActivity.priceBasic = 0;
                        }

                        try {
                            buyCoinActivity.priceGrowth = Double.parseDouble(AppUtils.normalizeNumber(((SubscriptionPackageModel) buyCoinActivity.packagesList.get(1)).price, buyCoinActivity.currencySymbol));
                        } catch (NumberFormatException e2) {
                            buyCoinActivity.priceGrowth = 0;
                        }

                        try {
                            buyCoinActivity.priceUltimate = Double.parseDouble(AppUtils.normalizeNumber(((SubscriptionPackageModel) buyCoinActivity.packagesList.get(2)).price, buyCoinActivity.currencySymbol));
                        } catch (NumberFormatException e2) {
                            buyCoinActivity.priceUltimate = 0;
                        }


                        // Each value is price divided by coin count. With prices 5, 12 and 30 this
                        // gives 0.01, 0.008 and 0.006 per coin.
                        buyCoinActivity.coinValuePerDollar_Basic = buyCoinActivity.priceBasic / 500;
                        buyCoinActivity.coinValuePerDollar_Growth = buyCoinActivity.priceGrowth / 1500;
                        buyCoinActivity.coinValuePerDollar_Ultimate = buyCoinActivity.priceUltimate / 5000;
                        // The struck-through old prices are what the same coins would cost in
                        // basic packs: 1500 coins is 3 basic packs and 5000 coins is 10. With a
                        // basic price of 5 that gives 15 and 50.
                        buyCoinActivity.extraCoins_Growth = buyCoinActivity.priceBasic * 3;
                        buyCoinActivity.extraCoins_Ultimate = buyCoinActivity.priceBasic * 10;
                        // Discount is the percentage saved per coin compared with the basic pack.
                        // With the example values, growth is 100 minus 0.008/0.01*100, which is
                        // 20, and ultimate is 100 minus 60, which is 40. A basic price of 0 makes
                        // these double divisions give infinity or NaN instead of throwing, and the
                        // int cast in the labels turns NaN into 0.
                        buyCoinActivity.discountGrowth = 100 - (buyCoinActivity.coinValuePerDollar_Growth / buyCoinActivity.coinValuePerDollar_Basic * 100);
                        buyCoinActivity.discountUltimate = 100 - (buyCoinActivity.coinValuePerDollar_Ultimate / buyCoinActivity.coinValuePerDollar_Basic * 100);

                        //----------------------------------Inflating Prices UI---------------------------------------------
                        ((TextView) buyCoinActivity.binding.basicPriceSmall).setText(((SubscriptionPackageModel) buyCoinActivity.packagesList.get(0)).price);
                        ((TextView) buyCoinActivity.binding.growthPriceSmall).setText(((SubscriptionPackageModel) buyCoinActivity.packagesList.get(1)).price);
                        ((TextView) buyCoinActivity.binding.ultimatePriceSmall).setText(((SubscriptionPackageModel) buyCoinActivity.packagesList.get(2)).price);
                        ((TextView) buyCoinActivity.binding.basicEarnValue).setText(String.format(Locale.getDefault(), "%s%.3f/coin", buyCoinActivity.currencySymbol, buyCoinActivity.coinValuePerDollar_Basic));
                        ((TextView) buyCoinActivity.binding.growthEarnValue).setText(String.format(Locale.getDefault(), "%s%.3f/coin", buyCoinActivity.currencySymbol, buyCoinActivity.coinValuePerDollar_Growth));
                        ((TextView) buyCoinActivity.binding.ultimateEarnValue).setText(String.format(Locale.getDefault(), "%s%.3f/coin", buyCoinActivity.currencySymbol, buyCoinActivity.coinValuePerDollar_Ultimate));
                        ((TextView) buyCoinActivity.binding.bestValueGrowth).setText(String.format(Locale.getDefault(), "%d %% Off", (int) buyCoinActivity.discountGrowth));
                        ((TextView) buyCoinActivity.binding.bestValueUltimate).setText(String.format(Locale.getDefault(), "%d %% Off", (int) buyCoinActivity.discountUltimate));

                        // These are formatted with the default locale, so the decimal separator
                        // follows the device. A value of 15 becomes "$15.00" when the symbol is
                        // "$".
                        String newGrowthPrice = String.format(Locale.getDefault(), "%s%.2f", buyCoinActivity.currencySymbol, buyCoinActivity.extraCoins_Growth);
                        String newUltimatePrice = String.format(Locale.getDefault(), "%s%.2f", buyCoinActivity.currencySymbol, buyCoinActivity.extraCoins_Ultimate);

                        // Both old-price labels get a strikethrough across the whole formatted
                        // string.
                        TextView mostPopularPriceOld = (TextView) buyCoinActivity.binding.mostPopularPriceOld;
                        SpannableString spannable2 = new SpannableString(newGrowthPrice);
                        spannable2.setSpan(new StrikethroughSpan(), 0, newGrowthPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mostPopularPriceOld.setText(spannable2);

                        TextView bestValuePriceOld = (TextView) buyCoinActivity.binding.bestValuePriceOld;
                        SpannableString spannable = new SpannableString(newUltimatePrice);
                        spannable.setSpan(new StrikethroughSpan(), 0, newUltimatePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        bestValuePriceOld.setText(spannable);

                    }

                }
                            break;
                case 25: {
                    
                    // Kind 25 only casts the payload to BillingResult and reads its response code.
                    // A payload of any other type throws ClassCastException.
                    BillingResult billingResponse = (BillingResult) this.payload;
                    int responseCode = billingResponse.responseCode;
                return;
                }

                

                case 26: {
                    // Only the first product in the payload list is read, so an empty list throws
                    // IndexOutOfBoundsException.
                    ProductInfo productInfo = (ProductInfo) ((ArrayList) this.payload).get(0);
                    // The currency text is taken from the first product's displayed price. Commas
                    // are then removed and whitespace trimmed before it is stored.
                    String currencySymbol = AppsKitSDKUtils.removeNumbersAndPeriods(productInfo.getPriceDetails().price);
                    // The activity is three links away here: target, then its target, then that
                    // target's target.
                    BuyCoinActivity buyCoinActivity = (BuyCoinActivity) ((EventDispatcher) ((EventDispatcher) this.target).target).target;
                    buyCoinActivity.currencySymbol = currencySymbol.replace(",", "").trim();
                    b_2.a();
                    b_2.c(AppsKitSDKLogType.INFO, "currency : "+buyCoinActivity.currencySymbol);

                }
                break;

                case 28: {

                    SplashActivity splashActivity = (SplashActivity) this.target;

                    b_2.a();
                    b_2.d("APP_OPEN_LOGS", AppsKitSDKLogType.INFO,"App Open force action request");
                    // Kind 28 uses the shared AtomicBoolean so only the first of possibly several
                    // runs acts. getAndSet(true) reads and sets it in one atomic step, so two
                    // racing runs cannot both see false.
                    AtomicBoolean flag = (AtomicBoolean) this.payload; // Get flag
                    if (!flag.getAndSet(true)) { // If flag was false, execute
                        b_2.a();
                        b_2.d("APP_OPEN_LOGS", AppsKitSDKLogType.INFO,"App Open force action performed");
                        // The winning run posts SplashRunnable with kind 1 on the activity's
                        // handler after 100 ms, instead of running it inline.
                        splashActivity.handler.postDelayed(new SplashRunnable(splashActivity, 1), 100);
                    }

                }

                break;

                default: {



                    // The default branch handles every kind with no case of its own. It treats the
                    // payload as the subscription price map and the target's target as the
                    // SubscriptionActivity.
                    EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) ((EventDispatcher) eventDispatcher.target).target;

                    HashMap skuDetailsMap = (HashMap) this.payload;


                    // Plans are added as weekly, yearly and monthly, in that order. Index 0 must
                    // stay the weekly plan because the discount code uses it as the baseline.
                    subscriptionActivity.packageModelListSubIn_App_Purchase.add(
                            SubscriptionActivity.buildPackageModel(subscriptionActivity, "pro_content_weekly", "Weekly Pro", (List) skuDetailsMap.get("pro_content_weekly"), "per week")
                    );

                    subscriptionActivity.packageModelListSubIn_App_Purchase.add(
                            SubscriptionActivity.buildPackageModel(subscriptionActivity, "pro_content_yearly", "Yearly Pro", (List) skuDetailsMap.get("pro_content_yearly"), "per year")
                    );

                    subscriptionActivity.packageModelListSubIn_App_Purchase.add(
                            SubscriptionActivity.buildPackageModel(subscriptionActivity, "pro_content_subscription", "Monthly Pro", (List) skuDetailsMap.get("pro_content_subscription"), "per month")
                    );


                    // The list is used by reference, so the discount strings written below land on
                    // the same models that go to the adapter.
                    List<SubscriptionPackageModel> packageModelList = subscriptionActivity.packageModelListSubIn_App_Purchase;


                    // Discount of each plan compared with paying the first (weekly) plan for the same period
                    packageModelList.stream()
                            .forEach(subscriptionPackageModel -> {
                                // The weekly plan is looked up again on each pass. Its own id
                                // matches no branch, so its discount stays "0".
                                SubscriptionPackageModel weekData = packageModelList.get(0);
                        String discount = "0";
                        try {
                            // Every character except digits and dots is removed before parsing, so
                            // "$2.99" becomes "2.99" and "1,299.00" becomes "1299.00". A weekly
                            // price with no digits leaves an empty string, and the outer catch
                            // turns that into a discount of "0".
                            double packageHourPrice = Float.parseFloat(weekData.price.replaceAll("[^0-9.]", ""));
                            String price = subscriptionPackageModel.price;
                            String subscriptionName = subscriptionPackageModel.id;
                            try {
                                String priceWithoutLetterLike$ = price.replaceAll("[^0-9.]", "");
                                // An empty string after stripping is replaced by "0", so a plan
                                // price with no digits parses as 0 here instead of throwing.
                                if (priceWithoutLetterLike$ == null || priceWithoutLetterLike$.isEmpty()){
                                    priceWithoutLetterLike$ = "0";
                                }
                                // The plan's price is parsed as a float and widened to double, the
                                // same way as the weekly price.
                                double yearPrice = Float.parseFloat(priceWithoutLetterLike$);

                                if (subscriptionName.equals("pro_content_subscription")) {

                                    // A monthly plan is compared with 4 weekly payments. With 2.99
                                    // weekly and 9.99 monthly, 11.96 minus 9.99 over 11.96 is
                                    // about 16.5%, which truncates to "16".
                                    double hourlyCostExpand = packageHourPrice * 4;
                                    double discountExpand = (hourlyCostExpand - yearPrice) / hourlyCostExpand * 100;
                                    discount = (int) discountExpand + "";
                                } else if (subscriptionName.equals("pro_content_yearly")) {
                                    // A yearly plan is compared with 52 weekly payments. With 2.99
                                    // weekly and 49.99 yearly, the base is 155.48 and the saving
                                    // is about 67.8%, which truncates to "67".
                                    double hourlyCostExpand = packageHourPrice * 52;
                                    double discountExpand = ((hourlyCostExpand - yearPrice) / hourlyCostExpand) * 100;
                                    discount = (int) discountExpand + "";
                                }
                            } catch (Exception e) {
                                // The inner catch covers failures while reading this plan's price
                                // or id, and the outer catch covers failures on the weekly
                                // baseline. Either way the discount becomes "0" and the other
                                // plans are still processed.
                                discount = "0";
                            }
                        } catch (Exception e) {
                            discount = "0";
                        }
                        subscriptionPackageModel.discount = discount;
                            });


                    // Once prices exist, the subtitle is shown and the viewPagePriceManager frame
                    // is hidden.
                    AppsKitSDKUtils.setVisibility(true, (TextView) subscriptionActivity.monetizationInAppPurchasesLayoutBinding.subTitle);
                    AppsKitSDKUtils.setVisibility(false, (FrameLayout) subscriptionActivity.monetizationInAppPurchasesLayoutBinding.viewPagePriceManager);


                    // The adapter receives the filled list after the discounts are set.
                    subscriptionActivity.mSubAdapter.submitList(packageModelList);

                    ((FlowRecycler) subscriptionActivity.monetizationInAppPurchasesLayoutBinding.priceSelectRecyclerNew).setOnItemSelectedListener(new androidx.constraintlayout.core.state.a_2(
                            eventDispatcher, 12));
                    // Position 1 is the yearly plan when the insertion order holds. The size check
                    // keeps the scroll from going past a list with a single entry.
                    if (packageModelList.size() > 1) {
                        ((FlowRecycler) subscriptionActivity.monetizationInAppPurchasesLayoutBinding.priceSelectRecyclerNew).scrollToPosition(1);
                    }



                }
                break;

            }
        }
}
