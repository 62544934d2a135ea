package com.dorberia.pentabitessentials.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The SDK service's licence (subscription) endpoint, resolved against ApiClient's base URL (pref BASE_URL).
 */
public interface ApiService {
    /**
     * Asks whether this app's SDK token holds a live subscription; the body is the JSON tree whose
     * AppsKitSDKJSONKeys.DATA object carries subscriptionId (1 = valid) and expiry.
     */
    @GET("sdk/subscription/status")
    Call<JsonElement> getAppSubscriptionStatus(@Header("Authorization") String token,
                                               @Query("sdk_version") String sdkVersion,
                                               @Query("is_billing_active") Boolean isBillingActive);
}
