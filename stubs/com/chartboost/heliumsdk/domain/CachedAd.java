// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.domain;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/** A loaded ad and its impression-level revenue data (the test creative earns nothing). */
public final class CachedAd {
    private final JsonObject ilrdJson;

    public CachedAd(String placementName, String placementType) {
        Map<String, JsonElement> ilrd = new LinkedHashMap<>();
        ilrd.put("network_name", JsonElementKt.JsonPrimitive("Test ad"));
        ilrd.put("placement_name", JsonElementKt.JsonPrimitive(placementName));
        ilrd.put("placement_type", JsonElementKt.JsonPrimitive(placementType));
        ilrd.put("currency_type", JsonElementKt.JsonPrimitive("USD"));
        ilrd.put("ad_revenue", JsonElementKt.JsonPrimitive(0.0));
        this.ilrdJson = new JsonObject(ilrd);
    }

    public JsonObject getIlrdJson() {
        return ilrdJson;
    }
}
