package billing;

import java.util.List;

import app.logging.BillingResult;

/** Told the purchases an owned-purchases query found. */
public interface PurchasesQueryListener {
    void onProductDetailsResponse(BillingResult billingResult, List<?> purchases);
}
