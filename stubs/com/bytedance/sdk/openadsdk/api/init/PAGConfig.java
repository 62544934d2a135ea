// Stand-in for Pangle (not served): only what the app calls.
package com.bytedance.sdk.openadsdk.api.init;

/** The SDK's init settings. */
public class PAGConfig {
    public final String appId;

    public PAGConfig(String appId) {
        this.appId = appId;
    }
}
