// Stand-in for Google Play Billing (not served): only what the app calls.
// The app also names this type app.logging.BillingResult (its own callers read it under that name), so it is one.
package com.android.billingclient.api;

public class BillingResult extends app.logging.BillingResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
