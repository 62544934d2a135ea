// Stand-in for Unity Ads internals (not served): only what the app calls.
package com.unity3d.services.store.core.api;

import java.util.ArrayList;
import java.util.List;

/** The store bridge; keeps the results it was told, in order. */
public class Store {
    public static final List<String> results = new ArrayList<>();

    public static void a(Integer operationId, String result) {
        synchronized (results) {
            results.add(operationId + ":" + result);
        }
    }
}
