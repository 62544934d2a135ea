package app.logging;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.BillingClientStateListener;

import app.ui.binding.MultiHolder;

/**
 * One connection of the billing client to the billing service: the client whose state it sets up and the
 * listener told the setup outcome once. stop() (under lock) makes a pending setup job skip its work.
 */
public final class WallpaperRepository2 {
    /** The billing service as the setup job probes it: each call answers 0 when the API level is supported. */
    public interface Service {
        int zzq(int apiLevel, String packageName, String productType) throws Exception;

        int zzc(int apiLevel, String packageName, String productType, Bundle extras) throws Exception;
    }

    /** The client state the connection sets up: 0 disconnected, 2 connected; the supported API levels. */
    public static final class Client {
        public final Context context;
        public final MultiHolder eventLogger;
        public Service service;
        public int connectionState;
        public int highestInAppLevel;
        public boolean supportsSubsV3;
        public boolean supportsSubsV5;
        public boolean supportsInAppV6;
        public boolean supportsInAppV8;
        public boolean supportsInAppV9;
        public boolean supportsInAppV10;
        public boolean supportsInAppV12;
        public boolean supportsInAppV14;
        public boolean supportsInAppV15;
        public boolean supportsInAppV16;
        public boolean supportsInAppV17;
        public boolean supportsInAppV18;
        public boolean supportsInAppV19;
        public boolean supportsInAppV20;

        public Client(Context context, MultiHolder eventLogger) {
            this.context = context;
            this.eventLogger = eventLogger;
        }
    }

    public final Object lock = new Object();
    public final Client client;
    public boolean stopped;
    private BillingClientStateListener listener;

    public WallpaperRepository2(Client client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /** No later setup result is delivered. */
    public void stop() {
        synchronized (lock) {
            stopped = true;
            listener = null;
        }
    }

    /** Tells the listener the setup outcome, unless the connection was stopped. */
    public void deliverResult(BillingResult result) {
        BillingClientStateListener target;
        synchronized (lock) {
            target = stopped ? null : listener;
        }
        if (target == null) {
            return;
        }
        target.onBillingSetupFinished(result instanceof com.android.billingclient.api.BillingResult
                ? (com.android.billingclient.api.BillingResult) result
                : new com.android.billingclient.api.BillingResult(result.responseCode, result.debugMessage));
    }
}
