package billing;

import app.logging.BillingResult;

/** Told the outcome of acknowledging a purchase. */
public interface AcknowledgeListener {
    void onPurchaseAcknowledged(BillingResult billingResult);
}
