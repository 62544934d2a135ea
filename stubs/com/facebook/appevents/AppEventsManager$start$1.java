// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The feature checks app events start with: each method records whether its feature is on. */
public final class AppEventsManager$start$1 {
    public static final Map<String, Boolean> FEATURES = new ConcurrentHashMap<>();

    public static void a(boolean enabled) {
        FEATURES.put("a", enabled);
    }

    public static void b(boolean enabled) {
        FEATURES.put("b", enabled);
    }

    public static void c(boolean enabled) {
        FEATURES.put("c", enabled);
    }

    public static void d(boolean enabled) {
        FEATURES.put("d", enabled);
    }

    public static void e(boolean enabled) {
        FEATURES.put("e", enabled);
    }

    public static void f(boolean enabled) {
        FEATURES.put("f", enabled);
    }

    public static void g(boolean enabled) {
        FEATURES.put("g", enabled);
    }

    public static void h(boolean enabled) {
        FEATURES.put("h", enabled);
    }

    public static void i(boolean enabled) {
        FEATURES.put("i", enabled);
    }

    public static void j(boolean enabled) {
        FEATURES.put("j", enabled);
    }

    public static void k(boolean enabled) {
        FEATURES.put("k", enabled);
    }

    public static void l(boolean enabled) {
        FEATURES.put("l", enabled);
    }

    public static void m(boolean enabled) {
        FEATURES.put("m", enabled);
    }

    public static void n(boolean enabled) {
        FEATURES.put("n", enabled);
    }

    public static void o(boolean enabled) {
        FEATURES.put("o", enabled);
    }
}
