package tasks;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import billing.ProductsCallback;

/**
 * Main-thread step of a product details query, chosen by kind. Kind 7: the subscription screen's
 * query returned no products (or failed), so its prices stay as they are and the failure is logged.
 */
public final class DelayedAction implements Runnable {
    public final ProductsCallback callback;
    public final int kind;

    public DelayedAction(ProductsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Subscription products could not be loaded");
        }
    }
}
