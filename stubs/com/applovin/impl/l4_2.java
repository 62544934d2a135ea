// Stand-in for an AppLovin SDK internal type (obfuscated name; not served): only what the app calls.
package com.applovin.impl;

/** A setting of the SDK: its key and the value used when nothing else is set. */
public final class l4_2<T> {
    public final String key;
    public final T defaultValue;

    private l4_2(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> l4_2<T> a(String key, T defaultValue) {
        return new l4_2<>(key, defaultValue);
    }
}
