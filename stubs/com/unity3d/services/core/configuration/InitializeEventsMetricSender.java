// Stand-in for Unity Ads SDK internals (not served here): only what the app calls.
package com.unity3d.services.core.configuration;

/** Counts what happens during SDK start, for the SDK's metrics. */
public final class InitializeEventsMetricSender {
    private static final InitializeEventsMetricSender INSTANCE = new InitializeEventsMetricSender();

    private int configRetries;

    private InitializeEventsMetricSender() {
    }

    public static InitializeEventsMetricSender getInstance() {
        return INSTANCE;
    }

    /** One more attempt at loading the configuration. */
    public synchronized void onRetryConfig() {
        configRetries++;
    }
}
