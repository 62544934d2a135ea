package billing;

import app.logging.BillingResult;

/** Told when the billing client connects or loses its connection (results under the app's own name). */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
