// Stand-in for AppsFlyer SDK internals (not served): only what the app calls.
package com.appsflyer.internal;

/** A task the executor runs; done once it has run. */
public class AFi1pSDK {
    public boolean done;
}
