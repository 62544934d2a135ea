/*
 * An OkHttp interceptor that copies each outgoing request with the bearer header set and sends
 * that copy down the chain.
 */
package openai;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the API key to every request as "Authorization: Bearer KEY".
 */
public final class ApiKeyInterceptor implements Interceptor {
    private final String apiKey;

    public ApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Authorization header already on the request rather than adding a
        // second one.
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + apiKey)
                .build();
        return chain.proceed(request);
    }
}
