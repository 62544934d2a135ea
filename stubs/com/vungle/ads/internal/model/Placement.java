// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.model;

/** An ad placement. */
public class Placement {
    public final String referenceId;

    public Placement(String referenceId) {
        this.referenceId = referenceId;
    }
}
