package com.example.appboilerplate.api;

import androidx.constraintlayout.helper.widget.a_2;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.SplashRunnable;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.StickersAndTemplateDB;
import com.example.appboilerplate.utils.WallpaperRepository;
import com.google.gson.JsonElement;
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONKeys;
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONManager;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import app.ads.adapter.PageTransformer;
import app.media2.EventDispatcher;
import exceptions.ResponseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mode 0 wraps another DispatchingCallback and forwards only successful responses to it;
 * any other mode stores the fetched content JSON and continues the splash screen.
 */
public final class DispatchingCallback implements Callback
{
    public final int mode;
    public final Object target;

    public DispatchingCallback(Object obj, int i)
    {
        this.mode = i;
        this.target = obj;
    }

    public final void onFailure( Call call, Throwable th )
    {
        switch( this.mode )
        {
            // Wrapping mode: log the error and hand the same failure to the wrapped callback.
            case 0:
                DispatchingCallback dispatchingCallback = (DispatchingCallback) this.target;
                AnalyticsLogger.getInstance().logToConsole( AppsKitSDKLogType.ERROR, "Exception in onResponse: " + th.getMessage() );
                dispatchingCallback.onFailure( call, th );
                return;
            default:
                String message = th.getMessage();
                // Content fetch failed: mark that content still needs updating, then resume the
                // splash on the UI thread.
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                AnalyticsLogger.getInstance().logToConsole( AppsKitSDKLogType.ERROR, " error in fetching data json : " + message );
                // getClass() here only throws if getStyle7() returned null.
                PageTransformer.getStyle7().getClass();
                PreferenceStore.getAppInstance().saveBoolean( "NEED_UPDATE", true );
                a_2 runnable = new a_2( eventDispatcher, 22 );
                ( (SplashActivity) eventDispatcher.target ).runOnUiThread( runnable );
                return;
        }
    }

    public final void onResponse( Call call, Response response )
    {
        Object obj = this.target;
        switch( this.mode )
        {
            case 0:
                DispatchingCallback dispatchingCallback = (DispatchingCallback) obj;
                try
                {
                    // An unsuccessful response with no error body is dropped, and the wrapped
                    // callback gets neither call.
                    if( !response.isSuccessful() )
                    {
                        if( response.errorBody() != null )
                        {
                            // Reads the MESSAGE field of the error body as a String, which becomes
                            // the failure message.
                            String stringValue = (String) AppsKitSDKJSONManager.getInstance().getFormattedResponse( AppsKitSDKJSONKeys.MESSAGE, response.errorBody(), SinglePointOfResponse.MESSAGE_TYPE );
                            AnalyticsLogger.getInstance().logToConsole( AppsKitSDKLogType.ERROR, "Exception in onResponse: " + response.errorBody() );
                            dispatchingCallback.onFailure( call, new ResponseException( stringValue, 1 ) );
                            return;
                        }
                        return;
                    }
                    dispatchingCallback.onResponse( call, response );
                    return;
                }
                catch( Exception e2 )
                {
                    // This also catches exceptions thrown by the wrapped onResponse, turning them
                    // into a generic failure.
                    AnalyticsLogger.getInstance().logToConsole( AppsKitSDKLogType.ERROR, "Exception in onResponse: " + e2.getMessage() );
                    dispatchingCallback.onFailure( call, new ResponseException( "Something went wrong", 1 ) );
                    return;
                }
            default:
                // A null body throws here, before anything is stored.
                String jsonElement = ( (JsonElement) response.body() ).toString();
                EventDispatcher eventDispatcher = (EventDispatcher) obj;
                WallpaperRepository.getSharedInstance().getClass();
                // The JSON goes to preferences and to memory before NEED_UPDATE is cleared.
                PreferenceStore.getAppInstance().saveString( "META_DATA", jsonElement );
                StickersAndTemplateDB.getInstance().setContentJson( jsonElement );
                PageTransformer.getStyle7().getClass();
                PreferenceStore.getAppInstance().saveBoolean( "NEED_UPDATE", false );
                SplashActivity splashActivity = (SplashActivity) eventDispatcher.target;
                // The splash continues through its own handler here, not through runOnUiThread.
                splashActivity.handler.post( new SplashRunnable( splashActivity, 0 ) );
                return;
        }
    }
}
