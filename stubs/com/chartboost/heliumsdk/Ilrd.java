// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Impression-level revenue data, the last one per placement. */
public class Ilrd {
    public final Map<String, JSONObject> byPlacement = new LinkedHashMap<>();

    public static void a(Ilrd ilrd, String placement, JSONObject data) {
        ilrd.byPlacement.put(placement, data);
    }
}
