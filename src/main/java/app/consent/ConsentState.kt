/*
 * Holds one consent record's id, token and opt-in flag, and serializes them as a flat three-key
 * JSON object.
 */
package app.consent

import org.json.JSONException
import org.json.JSONObject

class ConsentState(val id: String,
                   val token: String,
                   val optedIn: Boolean
) {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        return JSONObject().put("id", id).put("token", token).put("optedIn", optedIn)
    }
}
