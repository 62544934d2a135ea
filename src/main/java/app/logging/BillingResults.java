/*
 * Builds three billing outcomes once, when the class loads, as static constants that callers share
 * instead of constructing their own.
 */
package app.logging;

/** The fixed outcomes the billing connection hands to its listener. */
public final class BillingResults {
    public static final com.android.billingclient.api.BillingResult okResult =
            new com.android.billingclient.api.BillingResult(0, "");
    /**
     * Code 3 is the billing library's BILLING_UNAVAILABLE response.
     */
    public static final com.android.billingclient.api.BillingResult setupFailedResult =
            new com.android.billingclient.api.BillingResult(3, "Billing service unavailable on device.");
    /**
     * Code -3 is the billing library's SERVICE_TIMEOUT response.
     */
    public static final com.android.billingclient.api.BillingResult timeoutResult =
            new com.android.billingclient.api.BillingResult(-3, "Timeout communicating with service.");

    /**
     * Private, so the class only serves its constants.
     */
    private BillingResults() {
    }
}
