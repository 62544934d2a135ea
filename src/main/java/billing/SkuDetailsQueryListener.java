package billing;

import java.util.ArrayList;

import app.logging.BillingResult;

/** Told the product details a SKU details query found. */
public interface SkuDetailsQueryListener {
    void onSkuDetailsResponse(BillingResult billingResult, ArrayList<?> list);
}
