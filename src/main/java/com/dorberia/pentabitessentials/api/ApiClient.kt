/*
 * Builds one Retrofit service on first use and exposes the subscription status check. The base
 * URL, the OkHttp client with a connectivity interceptor and 2-second read and write timeouts, and
 * the lenient Gson converter are all fixed once in the init block.
 */
package com.dorberia.pentabitessentials.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dorberia.pentabitessentials.ads_manager.AdsInitController
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import okhttp3.OkHttpClient
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
    private val apiService: ApiService

    init {
        val savedBaseUrl = AppPreferences.getString("BASE_URL", "https://api.sdk-service.example/")
        // Falls back to the default URL when the stored value is null or an empty string.
        val baseUrl = if (!savedBaseUrl.isNullOrEmpty()) savedBaseUrl else "https://api.sdk-service.example/"
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                ConnectivityInterceptor(FirebaseConfig.getInstance().context)
            )
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .build()
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        apiService = retrofit.create<ApiService>(ApiService::class.java)
    }

    fun checkAppSubscriptionStatus(callback: AdsInitController) {
        var token: String = AppPreferences.getString("TOKEN", "")!!
        // TOKEN takes priority, and DEFAULT_TOKEN is read only when TOKEN is empty.
        if (token.isEmpty()) {
            token = AppPreferences.getString("DEFAULT_TOKEN", "")!!
        }
        // When no usable token exists, the request is skipped and the controller receives no
        // callback at all.
        if (token.isNotEmpty() && !token.equals("NoTOKEN")) {
            val instanceID = FirebaseConfig.getInstance().instanceId
            val isBillingActive = !(instanceID ?: "").isEmpty()

            // The outer callback, with code 0, screens the response and hands successes and
            // failures to the inner one, with code 1, which reports to the controller.
            apiService.getAppSubscriptionStatus(token, "4.3.1.1", isBillingActive)
                .enqueue(ResponseCallback(ResponseCallback(callback, 1), 0))
        }
    }
}
