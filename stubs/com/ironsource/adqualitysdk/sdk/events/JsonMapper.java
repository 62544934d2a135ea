// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

/** Reads objects out of JSON, one field parser per field. */
final class JsonMapper {
    private JsonMapper() {
    }

    /** Reads the value stored under a key of a JSON object. */
    interface JsonValueParser {
        Object parse(JSONObject jsonObject, String key);
    }
}
