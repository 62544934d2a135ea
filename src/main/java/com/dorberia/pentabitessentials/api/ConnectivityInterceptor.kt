package com.dorberia.pentabitessentials.api

import android.content.Context
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import errors.NetworkException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {
    @Throws(NetworkException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Every failure is logged; the NetworkException(0) thrown here for no network goes on as
        // it is, and any other is rethrown as NetworkException(1).
        try {
            if (!AppsKitSDKUtils.isNetworkAvailable(context)) {
                throw NetworkException(0)
            }
            return chain.proceed(chain.request())
        } catch (e: Exception) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, e.message)
            if (e is NetworkException) throw e
            throw NetworkException(1)
        }
    }
}
