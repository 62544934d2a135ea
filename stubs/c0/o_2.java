// Stand-in for Play Billing's purchases-response listener under its minified name (not served): only what the
// app calls.
package c0;

import java.util.List;

import app.logging.BillingResult;

/** Receives the outcome of a purchases query and the purchases it found. */
public interface o_2 {
    void b(BillingResult billingResult, List list);
}
