// Stand-in for Unity Ads SDK internals (not served here): only what the app calls.
package com.unity3d.services.core.configuration;

/** The SDK configuration the server answered with. */
public class Configuration {
}
