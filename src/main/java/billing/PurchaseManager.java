package billing;

import app.logging.CodecLogger;

/** Whether the user bought the pro version, as the app's daily CodecLogger keeps it. */
public final class PurchaseManager {
    private PurchaseManager() {
    }

    public static CodecLogger getInstance() {
        return CodecLogger.getDailyInstance();
    }

    public static boolean isProPurchased() {
        return CodecLogger.isProPurchased();
    }
}
