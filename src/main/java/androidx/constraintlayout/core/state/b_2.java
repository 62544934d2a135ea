package androidx.constraintlayout.core.state;

import android.util.Log;

import java.util.List;

import app.logging.BillingResult;
import app.logging.CodecLogger;
import app.logging.PurchasesListener;
import purchase.RewardCallback;

import android.widget.Toast;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.wallpaper.R;

/**
 * The app's stateless callback, chosen by kind. Kind 25: purchases listener of a client that only
 * queries (nothing to do but log). Kinds 28 and 29: the remove_ads purchase went through, so ads
 * are removed.
 */
public final class b_2 implements PurchasesListener, RewardCallback {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        Log.i("Billing", "purchases updated: " + billingResult);
    }

    @Override
    public void onPurchased() {
        if (kind == 28 || kind == 29) {
            CodecLogger.setAdRemoved(true);
            Toast.makeText(FirebaseConfig.getInstance().context, R.string.remove_ads_successfully_purchased, Toast.LENGTH_SHORT).show();
        }
    }
}
