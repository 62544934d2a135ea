// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

/** The keys of the tracking parameters' JSON. */
public final class JsonKeys {
    public static final String NAME = "name";
    public static final String DURATION = "duration";
    public static final String LABEL = "label";
    public static final String ACTIVE = "active";
    public static final String PARAMS = "params";

    private JsonKeys() {
    }
}
