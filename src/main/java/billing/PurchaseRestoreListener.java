package billing;

/**
 * Listener a caller hands to AppsKitSDKUtils.restoreGooglePlayPurchase for the restore's outcome; the restore
 * calls nothing on it.
 */
public interface PurchaseRestoreListener {
}
