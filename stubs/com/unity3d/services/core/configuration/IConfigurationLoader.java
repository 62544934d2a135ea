// Stand-in for Unity Ads SDK internals (not served here): only what the app calls.
package com.unity3d.services.core.configuration;

/** Fetches the SDK configuration. */
public interface IConfigurationLoader {
    Configuration loadConfiguration() throws Exception;
}
