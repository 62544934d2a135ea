// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.domain;

import java.util.HashMap;
import java.util.Map;

/** Targeting keywords of a load request. */
public final class Keywords {
    private final Map<String, String> keywords = new HashMap<>();

    public Map<String, String> get() {
        return keywords;
    }
}
