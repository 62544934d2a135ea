package androidx.constraintlayout.core.state;

import java.util.List;

import app.logging.BillingResult;
import app.logging.PurchasesListener;
import app.logging.CodecLogger;
import purchase.RewardCallback;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import imaging.BitmapResultListener;
import kotlin.jvm.functions.Function1;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.wallpaper.R;

/**
 * The app's callback holder, chosen by kind. Kind 13: owned subscriptions of the trial screen,
 * whose verified purchases it acknowledges. Kind 2: the discounted remove-ads purchase of the
 * discount dialog. Kinds 7 to 9: the coin packs of the buy-coins screen. Kind 15: a finished
 * segmentation, handed to the target function. Kind 16: a failed segmentation, whose message the
 * target BitmapResultListener shows. Kind 12: the plan list of the subscription screen (target:
 * the dispatcher whose target's target is that screen).
 */
public final class a_2 implements PurchasesListener, RewardCallback, OnSuccessListener<Object>, OnFailureListener, fi.BottomSheetDismisser.OnItemSelectedListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        if (kind == 13 && billingResult.responseCode == 0 && list != null) {
            // The trial screen is itself a purchases listener: it acknowledges what it is given.
            ((PurchasesListener) target).onPurchasesResponse(billingResult, list);
        }
    }

    @Override
    public void onPurchased() {
        if (kind == 2) {
            CodecLogger.setAdRemoved(true);
            Toast.makeText(FirebaseConfig.getInstance().context, R.string.remove_ads_successfully_purchased, Toast.LENGTH_SHORT).show();
        }
        // Kinds 7, 8 and 9: the coin packs of the buy-coins screen (500, 1500 and 5000 coins).
        if (kind == 7) {
            com.example.appboilerplate.activities.MyCreditsActivity.addCredits(500);
        } else if (kind == 8) {
            com.example.appboilerplate.activities.MyCreditsActivity.addCredits(1500);
        } else if (kind == 9) {
            com.example.appboilerplate.activities.MyCreditsActivity.addCredits(5000);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        if (kind == 15) {
            ((Function1<Object, ?>) target).invoke(result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 16) {
            ((BitmapResultListener) target).showToast(e.getMessage());
        }
    }

    /** Kind 12: the plan the subscription screen's carousel settled on becomes the selected plan. */
    @Override
    public void onItemSelected(int position) {
        if (kind == 12) {
            com.example.appboilerplate.activities.SubscriptionActivity activity = (com.example.appboilerplate.activities.SubscriptionActivity)
                    ((app.media2.EventDispatcher) ((app.media2.EventDispatcher) target).target).target;
            activity.selectedPlan = activity.packageModelListSubIn_App_Purchase.get(position).id;
            activity.mSubAdapter.selectItem(position);
        }
    }
}
