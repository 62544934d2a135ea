package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.logging.BillingResult;
import app.logging.PurchasesListener;
import app.ui.binding.MultiHolder;

/**
 * The receiver of purchase-update broadcasts that a billing broadcast manager (MultiHolder kind 11, its owner)
 * registers; it hands each update's response code to the listener.
 */
public final class BillingReceiver extends BroadcastReceiver {
    public final MultiHolder owner;
    public final PurchasesListener listener;
    /** The billing event logger (MultiHolder kind 9), when there is one. */
    public final MultiHolder logger;
    public boolean registered;

    public BillingReceiver(MultiHolder owner, MultiHolder logger) {
        this(owner, null, logger);
    }

    public BillingReceiver(MultiHolder owner, PurchasesListener listener, MultiHolder logger) {
        this.owner = owner;
        this.listener = listener;
        this.logger = logger;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        String message = intent.getStringExtra("DEBUG_MESSAGE");
        listener.onPurchasesResponse(new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6),
                message == null ? "" : message), new ArrayList<>());
    }
}
