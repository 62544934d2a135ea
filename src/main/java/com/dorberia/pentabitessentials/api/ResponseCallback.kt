/*
 * Handles Retrofit results in two roles chosen by funcCode. With 0 it wraps another
 * ResponseCallback: it forwards successful responses and turns error responses or exceptions into
 * failures. With any other code it is the end of the chain and passes the body or the failure to
 * an AdsInitController. The invoker cast depends on that code, so a mismatched pair throws
 * ClassCastException.
 */
package com.dorberia.pentabitessentials.api

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.dorberia.pentabitessentials.ads_manager.AdsInitController
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONKeys
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import errors.ApiException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback(private val invoker: Any, private val funcCode: Int) :
    Callback<JsonElement> {
    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        when (funcCode) {
            0 -> {
                val invoker: ResponseCallback = invoker as ResponseCallback
                try {
                    if (response.isSuccessful) {
                        // Because the inner call sits inside the try, an exception thrown while
                        // handling a success is also routed to onFailure with the generic message.
                        invoker.onResponse(call, response)
                    } else {
                        // A failed response with no error body is neither forwarded nor reported
                        // to the inner callback.
                        if (response.errorBody() != null) {
                            // Reads the MESSAGE field of the error body as a String, which becomes
                            // the ApiException text and may be null.
                            val formattedResponse = AppsKitSDKJSONManager.getInstance().getFormattedResponse(
                                AppsKitSDKJSONKeys.MESSAGE,
                                response.errorBody(),
                                object : TypeToken<String>() {}.type
                            ) as String?
                            AnalyticsLogger.logToConsole(
                                AppsKitSDKLogType.ERROR,
                                "Exception in onResponse: " + response.errorBody()
                            )
                            invoker.onFailure(call, ApiException(formattedResponse, 0))
                        }
                    }
                } catch (e: Exception) {
                    AnalyticsLogger.logToConsole(
                        AppsKitSDKLogType.ERROR,
                        "Exception in onResponse: " + e.message
                    )
                    invoker.onFailure(call, ApiException("Something went wrong", 0))
                }
            }

            else -> {
                val controller: AdsInitController = invoker as AdsInitController
                // When this callback is wrapped by a code-0 callback, only successful responses
                // reach this branch.
                controller.handleSubscriptionResponse(response.body())
            }
        }
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        when (funcCode) {
            0 -> {
                val invoker: ResponseCallback = invoker as ResponseCallback
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.ERROR,
                    "Exception in onResponse: " + t.message
                )
                // The original throwable is passed on unchanged, whereas the onResponse path wraps
                // errors in ApiException.
                invoker.onFailure(call, t)
            }

            else -> {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.ERROR,
                    "Failed in checkAppSubscriptionStatus reason : " + t.message
                )
                val adsInitController: AdsInitController =
                    invoker as AdsInitController
                t.message

                // Every failure, whether a transport error or an ApiException from the wrapper,
                // ends here and sets the AdsManager held in payload to status 3; the cast fails if
                // payload is anything else.
                val adManager = adsInitController.payload as AdsManager
                adManager.subscriptionStatus = 3
            }
        }
    }
}
