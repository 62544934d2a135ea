/*
 * Pairs the previous and current consent states and serializes them as one JSON object with
 * "previous" and "current" keys.
 */
package app.consent

import org.json.JSONException
import org.json.JSONObject

class ConsentChange(val previous: ConsentState,
                    val current: ConsentState
) {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        return JSONObject().put("previous", previous.toJSONObject())
            .put("current", current.toJSONObject())
    }
}
