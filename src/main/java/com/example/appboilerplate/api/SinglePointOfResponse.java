package com.example.appboilerplate.api;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The Gson type a failed response's MESSAGE field is read back as (DispatchingCallback, mode 0).
 */
final class SinglePointOfResponse {

    /**
     * Subclassing TypeToken keeps String as a runtime Type for Gson parsing.
     */
    static final Type MESSAGE_TYPE = new TypeToken<String>() {
    }.getType();

    private SinglePointOfResponse() {
    }
}
