/*
 * Reads a field with optString, so a missing key gives an empty string, and passes it through
 * JsonStringCodec.decode for JsonMapper.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class OptStringParser implements JsonMapper.JsonValueParser {
    public OptStringParser() {
    }

    @Override
    public final Object parse(final JSONObject jsonObject, final String s) {
        return JsonUtils2.JsonStringCodec.decode(jsonObject.optString(s));
    }
}
