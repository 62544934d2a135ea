package billing;

/** Told when the billing client connects or loses its connection. */
public interface BillingClientStateListener extends com.android.billingclient.api.BillingClientStateListener {
}
