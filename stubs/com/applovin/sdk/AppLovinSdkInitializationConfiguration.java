// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the SDK key and test device IDs and ignores the context; the public builder also
 * takes other settings, such as the mediation provider.
 */
public final class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final List<String> testDeviceAdvertisingIds;

    AppLovinSdkInitializationConfiguration(Builder builder) {
        this.sdkKey = builder.sdkKey;
        this.testDeviceAdvertisingIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceAdvertisingIds));
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public List<String> getTestDeviceAdvertisingIds() {
        return testDeviceAdvertisingIds;
    }

    public static final class Builder {
        final String sdkKey;
        List<String> testDeviceAdvertisingIds = Collections.emptyList();

        Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setTestDeviceAdvertisingIds(List<String> ids) {
            this.testDeviceAdvertisingIds = ids;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
