// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.adview;

import java.util.LinkedHashMap;
import java.util.Map;

/** An ad view's controller; keeps the named values its web content reports. */
public class a_2 {
    public final Map<String, String> values = new LinkedHashMap<>();

    public static void m(a_2 controller, String name, String value) {
        controller.values.put(name, value);
    }
}
