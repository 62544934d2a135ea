// Stand-in for Firebase Remote Config internals (not served): only what the app calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

/** Tells a listener which key was read from which config. */
public class ConfigGetParameterHandler {
    @SuppressWarnings("unchecked")
    public static void a(BiConsumer<?, ?> listener, String key, ConfigContainer container) {
        ((BiConsumer<String, ConfigContainer>) listener).accept(key, container);
    }
}
