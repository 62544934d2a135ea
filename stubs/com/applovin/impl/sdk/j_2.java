// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk;

/** The SDK core instance. */
public class j_2 {
}
