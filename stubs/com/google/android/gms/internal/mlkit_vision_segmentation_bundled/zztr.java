// Stand-in for ML Kit segmentation's logger lookup (internal, minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.HashMap;
import java.util.Map;

/** One event logger per name, made on first use. */
public final class zztr {
    private static final Map<String, zztg> loggers = new HashMap<>();

    private zztr() {
    }

    public static synchronized zztg zzb(String name) {
        zztg logger = loggers.get(name);
        if (logger == null) {
            logger = new zztg(name);
            loggers.put(name, logger);
        }
        return logger;
    }
}
