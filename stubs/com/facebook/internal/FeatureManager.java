// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.internal;

/** Answers whether SDK features are on. */
public final class FeatureManager {
    private FeatureManager() {
    }

    /** Told whether the feature asked about is on. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
