package billing;

import app.logging.CodecLogger;
import com.example.appboilerplate.utils.PreferenceStore;

/**
 * Pro status from subscriptions: set after an acknowledged subscription purchase, cleared when a
 * restore finds none.
 */
public final class ProStatus {
    private static final ProStatus INSTANCE = new ProStatus();

    private ProStatus() {
    }

    public static ProStatus getInstance() {
        return INSTANCE;
    }

    /** Pro through a subscription: pro content and no ads. */
    public static void setPro() {
        PreferenceStore.getAppInstance().saveBoolean("THROUGH_SUBSCRIPTION", true);
        CodecLogger.grantProPurchase();
    }

    public static void clearPro() {
        CodecLogger.clearSubscriptions();
    }
}
