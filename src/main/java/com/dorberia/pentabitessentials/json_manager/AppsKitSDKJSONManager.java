package com.dorberia.pentabitessentials.json_manager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Gson helpers for the SDK's JSON documents (remote-config sections, default ad JSON, SDK service answers).
 */
public final class AppsKitSDKJSONManager {

    private static AppsKitSDKJSONManager instance;

    private final Gson gson = new Gson();

    private AppsKitSDKJSONManager() {
    }

    public static synchronized AppsKitSDKJSONManager getInstance() {
        if (instance == null) {
            instance = new AppsKitSDKJSONManager();
        }
        return instance;
    }

    /**
     * Reads one key of a JSON object and converts its value to type. The document may be a String, a JsonElement
     * or an OkHttp ResponseBody (read and closed here; a read failure throws JsonIOException). A missing key or a null document gives null; a document
     * that is not a JSON object, or a value that does not fit type, throws.
     */
    public Object getFormattedResponse(String key, Object json, Type type) {
        JsonElement document = toJsonElement(json);
        if (document == null || document.isJsonNull()) {
            return null;
        }
        JsonElement value = document.getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return gson.fromJson(value, type);
    }

    /**
     * Converts a whole JSON document to type; null or empty text gives null, malformed text throws.
     */
    public Object convertJsonToObject(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    private JsonElement toJsonElement(Object json) {
        if (json == null) {
            return null;
        }
        if (json instanceof JsonElement) {
            return (JsonElement) json;
        }
        if (json instanceof ResponseBody) {
            try (ResponseBody body = (ResponseBody) json) {
                return JsonParser.parseString(body.string());
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        if (json instanceof String) {
            String text = (String) json;
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }
        return gson.toJsonTree(json);
    }
}
