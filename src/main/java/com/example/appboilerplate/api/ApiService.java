/*
 * Retrofit endpoint that fetches the content JSON file as an untyped Gson tree.
 */
package com.example.appboilerplate.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("meta_live_v830.json")
    Call<JsonElement> getContentJson();
}
