/*
 * OkHttp interceptor that checks connectivity through the application instance before each request
 * and turns every exception it sees into a NetworkException, so calls fail with one of two codes.
 */
package com.example.appboilerplate.api;

import com.example.appboilerplate.application.MyApplication;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import errors.NetworkException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkCheckInterceptor implements Interceptor
{
    @Override
    public final Response intercept( Interceptor.Chain chain ) throws NetworkException
    {
        try
        {
            // Only an explicit false result blocks the request; Boolean.FALSE.equals also keeps a
            // null result from throwing.
            if (Boolean.FALSE.equals( AppsKitSDKUtils.isNetworkAvailable( MyApplication.instance ) ) )
                throw new NetworkException( 7 );
            return chain.proceed( chain.request() );
        }
        catch( Exception e )
        {
            // Only the message is logged; the original exception object is not passed on.
            AnalyticsLogger.getInstance().logToConsole( AppsKitSDKLogType.ERROR, e.getMessage() );
            // The code 7 thrown above (no network) goes on as it is.
            if( e instanceof NetworkException )
                throw (NetworkException) e;
        }
        // Every other exception lands here, so callers see code 8.
        throw new NetworkException( 8 );
    }
}
