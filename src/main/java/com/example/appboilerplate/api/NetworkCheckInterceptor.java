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
            // Boolean.FALSE.equals treats a null result as available, so only an explicit false
            // blocks the request.
            if (Boolean.FALSE.equals( AppsKitSDKUtils.isNetworkAvailable( MyApplication.instance ) ) )
                throw new NetworkException( 7 );
            return chain.proceed( chain.request() );
        }
        catch( Exception e )
        {
            AnalyticsLogger.getInstance().logToConsole( AppsKitSDKLogType.ERROR, e.getMessage() );
        }
        // Every exception lands here, including the code 7 thrown above, so callers always see
        // code 8.
        throw new NetworkException( 8 );
    }
}
