/*
 * Runs an "inapp" purchases query for AiMainActivity when the task is executed as a Runnable. The
 * constructor captures the activity, the billing helper and a flag. run builds the query
 * parameters with a CodecLogger whose text is "inapp" and passes them to
 * BillingHelper.queryPurchases. A PurchasesResultListener, given the flag, the activity and the
 * tag 1, handles the result. Both kind values take the same path.
 */
package app.ai.listeners;

import app.logging.BillingHelper;
import app.logging.CodecLogger;
import com.example.appboilerplate.activities.PurchasesResultListener;
import com.example.appboilerplate.ai_module.AiMainActivity;

public final class AiMainPurchaseTask implements Runnable {
    public final int kind;
    public final AiMainActivity activity;
    public final BillingHelper billingClient;
    public final boolean restoreFlag;

    public AiMainPurchaseTask(AiMainActivity activity, BillingHelper billingClient, boolean restoreFlag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.billingClient = billingClient;
        this.restoreFlag = restoreFlag;
    }

    @Override
    public final void run() {
        boolean displayName = this.restoreFlag;
        AiMainActivity this$0 = this.activity;
        BillingHelper billingHelper = this.billingClient;
        // Kind 0 and every other kind send the identical query, so kind has no effect on the
        // outcome.
        switch (kind) {
            case 0: {
                int i = AiMainActivity.DEFAULT_INT;
                // getClass() throws NullPointerException when no activity was given, so a null
                // activity stops the task before any query is sent.
                this$0.getClass();
                CodecLogger builder = new CodecLogger(2);
                builder.text = "inapp";
                // The third listener argument is 1 here and 2 in MainAi2PurchaseTask, the only
                // difference between the two tasks apart from the activity type.
                billingHelper.queryPurchases(builder.build(), new PurchasesResultListener(displayName, this$0, 1));
                break;
            }
            default: {
                int defaultInt = AiMainActivity.DEFAULT_INT;
                this$0.getClass();
                CodecLogger builder = new CodecLogger(2);
                builder.text = "inapp";
                billingHelper.queryPurchases(builder.build(), new PurchasesResultListener(displayName, this$0, 1));
                break;
            }
        }
    }
}
