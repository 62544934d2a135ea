// Stand-in for Play Billing's internal event builders (renamed, not served): only what the app calls.
package events;

import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;

import app.logging.BillingResult;

/** Builds the billing client's log events. */
public final class AdLogger {
    private AdLogger() {
    }

    /** A failed operation: why (reason), which operation, and the result handed out. */
    public static zzfb createFailureEvent(int reason, int operation, BillingResult result) {
        return new zzfb();
    }

    /** A successful operation. */
    public static zzff createSuccessEvent(int operation) {
        return new zzff();
    }
}
