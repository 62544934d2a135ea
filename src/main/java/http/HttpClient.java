/*
 * Declares GET, POST, PUT, PATCH and DELETE calls that take a URL, a d_2 argument and a trailing
 * Kotlin Continuation, the form of a suspend function seen from Java. POST, PUT and PATCH also
 * send a JSONObject body.
 */
package http;

import com.onesignal.core.internal.http.impl.d_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface HttpClient {

    Object get(@NotNull String url, d_2 cacheKey, @NotNull Continuation continuation);

    Object post(@NotNull String url, @NotNull JSONObject _jsonObject, d_2 cacheKey, @NotNull Continuation continuation);

    Object put(@NotNull String url, @NotNull JSONObject _jsonObject, d_2 cacheKey, @NotNull Continuation continuation);

    Object patch(@NotNull String url, @NotNull JSONObject _jsonObject, d_2 cacheKey, @NotNull Continuation continuation);

    Object delete(@NotNull String url, d_2 cacheKey, @NotNull Continuation continuation);

}
