package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.logging.BillingHelper;
import app.logging.BillingResult;
import app.logging.PurchasesListener;
import billing.AcknowledgeListener;
import billing.ProStatus;
import billing.SkuDetailsQueryListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.SubscriptionActivity;
import com.example.appboilerplate.activities.TrialActivity;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.utils.PositionedItem;
import com.example.appboilerplate.utils.WallpaperMakerHelper;

import permissions.PermissionRequest;

/**
 * The paywalls' billing callbacks, chosen by kind. SKU details (3 SubscriptionActivity, 6
 * TrialActivity, 28 UpdatedSubscriptionActivity; secondArg the product id): opens the billing flow
 * for the first product found. Acknowledgement (4, 5, 27; secondArg the purchase): an acknowledged
 * weekly or monthly subscription grants pro. Owned subscriptions (2, the home screen's restore; firstArg the
 * HomeDrawersActivity, secondArg its client): a purchased pro subscription grants pro, none clears it.
 */
public final class a_2 implements SkuDetailsQueryListener, AcknowledgeListener, PurchasesListener,
        PermissionRequest.RequestCallback, OnPaidEventListener {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public a_2(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    private BillingHelper client() {
        switch (kind) {
            case 3:
            case 4:
                return ((SubscriptionActivity) firstArg).billingClient;
            case 5:
            case 6:
                return ((TrialActivity) firstArg).billingClient;
            default:
                return ((UpdatedSubscriptionActivity) firstArg).billingClient;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList<?> list) {
        if (billingResult.responseCode != 0) {
            Log.e("Error ", billingResult.debugMessage);
            return;
        }
        if (list == null || list.isEmpty()) {
            Log.e("Error ", "Subscribe Item " + secondArg + " not Found");
            return;
        }
        SkuDetails details = (SkuDetails) list.get(0);
        Log.e("TAG", "initiatePurchase:" + details.a());
        client().launchBillingFlow((Activity) firstArg, details);
    }

    @Override
    public void onPurchaseAcknowledged(BillingResult billingResult) {
        if (billingResult.responseCode != 0) {
            return;
        }
        Purchase purchase = (Purchase) secondArg;
        String product = purchase.e().isEmpty() ? "" : purchase.e().get(0);
        // As the app's other acknowledgement handler (ActionDispatcher) does: only the weekly and
        // monthly subscriptions grant pro here.
        if (product.contains("pro_content_weekly") || product.contains("pro_content_subscription")) {
            Log.e("test ", "Subscribe:: " + purchase.a());
            ProStatus.getInstance();
            ProStatus.setPro();
            Activity activity = (Activity) firstArg;
            activity.runOnUiThread(activity::finish);
        }
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        if (kind != 2 || billingResult.responseCode != 0 || list == null) {
            return;
        }
        Activity activity = (Activity) firstArg;
        boolean restored = false;
        for (Object item : list) {
            Purchase purchase = (Purchase) item;
            List<String> products = purchase.e();
            // As the app's other restore handler (ActionDispatcher) does: the last pro purchase decides.
            if (products.contains("pro_content_weekly") || products.contains("pro_content_subscription")
                    || products.contains("pro_content_yearly")) {
                restored = purchase.b() == Purchase.PurchaseState.PURCHASED;
            }
        }
        ProStatus.getInstance();
        if (restored) {
            ProStatus.setPro();
            AppsKitSDKUtils.makeToast(activity.getString(R.string.pro_subscription_restored_successfully));
        } else {
            ProStatus.clearPro();
        }
    }

    /**
     * The image picker's permission request (7; firstArg the WallpaperMakerHelper, secondArg the
     * PositionedItem): once granted, position 0 opens the camera and any other the image-source
     * dialog; a denial only shows a toast.
     */
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (kind != 7) {
            return;
        }
        WallpaperMakerHelper helper = (WallpaperMakerHelper) firstArg;
        if (!allGranted) {
            AppsKitSDKUtils.makeToast(helper.getActivity().getString(R.string.some_permission_denied));
            return;
        }
        PositionedItem item = (PositionedItem) secondArg;
        if (item.position == 0) {
            WallpaperMakerHelper.launchCamera(item.item);
        } else {
            item.item.showImageSourceDialog();
        }
    }

    /**
     * AdMob paid events (15 interstitial: firstArg the InterstitialAdCallback, secondArg its ad; 16
     * rewarded: firstArg the RewardedShowCallback, secondArg its ad): the impression's value is
     * reported as ad revenue, in currency units.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        double revenue = adValue.getValueMicros() / 1000000.0d;
        if (kind == 15) {
            ads.admob.InterstitialAdCallback callback = (ads.admob.InterstitialAdCallback) firstArg;
            AnalyticsLogger.getInstance().reportAdRevenue("adMob", ((InterstitialAd) secondArg).getAdUnitId(), callback.adSourceName == null ? "" : callback.adSourceName, "INTERSTITIAL", revenue, adValue.getCurrencyCode(), null, null);
        } else if (kind == 16) {
            ads.admob.RewardedShowCallback callback = (ads.admob.RewardedShowCallback) firstArg;
            AnalyticsLogger.getInstance().reportAdRevenue("adMob", ((RewardedAd) secondArg).getAdUnitId(), callback.adSourceName == null ? "" : callback.adSourceName, "REWARDED", revenue, adValue.getCurrencyCode(), null, null);
        }
    }
}
