package com.example.appboilerplate.api;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps String as a runtime Type for Gson parsing.
 */
class SinglePointOfResponse$1 extends TypeToken<String> {
    public SinglePointOfResponse$1() {
    }
}
