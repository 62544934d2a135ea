// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONException;
import org.json.JSONObject;

/** One event: its JSON data and the path it is stored under. */
public class EventData {
    private final JSONObject data;
    private final String payload;

    public EventData(JSONObject data) {
        this(data, null);
    }

    public EventData(JSONObject data, String payload) {
        this.data = data;
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    /** A copy of the event's data. */
    public JSONObject toJson() throws JSONException {
        return new JSONObject(data.toString());
    }
}
