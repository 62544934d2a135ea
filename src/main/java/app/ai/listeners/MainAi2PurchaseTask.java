/*
 * Runs an "inapp" purchases query for MainAI2Activity when the task is executed as a Runnable. run
 * builds the parameters with a CodecLogger whose text is "inapp" and passes them to
 * BillingHelper.queryPurchases. The captured flag and activity go into a PurchasesResultListener
 * tagged 2, which handles the result. Both kind values take the same path.
 */
package app.ai.listeners;

import app.logging.BillingHelper;
import app.logging.CodecLogger;
import com.example.appboilerplate.activities.PurchasesResultListener;
import com.example.appboilerplate.ai_module.MainAI2Activity;

public final class MainAi2PurchaseTask implements Runnable {
    public final int kind;
    public final MainAI2Activity activity;
    public final BillingHelper billingClient;
    public final boolean restoreFlag;

    public MainAi2PurchaseTask(MainAI2Activity activity, BillingHelper billingClient, boolean restoreFlag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.billingClient = billingClient;
        this.restoreFlag = restoreFlag;
    }

    @Override
    public final void run() {
        boolean displayName = this.restoreFlag;
        MainAI2Activity this$0 = this.activity;
        BillingHelper billingHelper = this.billingClient;
        // Kind 0 and every other kind issue the identical query, so kind does not change the
        // result.
        switch (kind) {
            case 0: {
                int i = MainAI2Activity.DEFAULT_INT;
                // getClass() throws NullPointerException for a null activity, so the query is
                // never sent without one.
                this$0.getClass();
                CodecLogger builder = new CodecLogger(2);
                builder.text = "inapp";
                // Tag 2 is the only value that differs from AiMainPurchaseTask, which passes 1
                // with its own activity.
                billingHelper.queryPurchases(builder.build(), new PurchasesResultListener(displayName, this$0, 2));
                break;
            }
            default: {
                int defaultInt = MainAI2Activity.DEFAULT_INT;
                this$0.getClass();
                CodecLogger builder = new CodecLogger(2);
                builder.text = "inapp";
                billingHelper.queryPurchases(builder.build(), new PurchasesResultListener(displayName, this$0, 2));
                break;
            }
        }
    }
}
