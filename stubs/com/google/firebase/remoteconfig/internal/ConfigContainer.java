// Stand-in for Firebase Remote Config internals (not served): only what the app calls.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

/** A fetched set of config values. */
public class ConfigContainer {
    private final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public JSONObject getConfigs() {
        return configs;
    }
}
