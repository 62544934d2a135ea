package com.dorberia.pentabitessentials.firebase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.AppPreferences;

/**
 * The SDK's process-wide state: the application context, dev/test flags, the mock and default ad configuration,
 * once-per-process markers, the current activity and the internet connectivity the base activity observes.
 */
public final class FirebaseConfig {
    private static FirebaseConfig instance;

    public Context context;
    public Application application;
    public Activity currentActivity;
    public boolean testMode;
    public boolean devMode;
    public boolean isDev;
    public boolean useDefaultAdIds;
    public String mockJson;
    public String defaultAdsJson;
    public String instanceId;
    public boolean modeDialogShown;
    public boolean sessionCounted;
    public boolean delayedAdLoadScheduled;
    public FirebaseAnalytics firebaseAnalytics;
    public final MutableLiveData<Boolean> internetAvailable = new MutableLiveData<>();

    public static synchronized FirebaseConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseConfig();
        }
        return instance;
    }

    public void init(Context context, Application application) {
        initialize(context, application);
    }

    /** Runs again over the context and application it holds (once the remote sections are saved). */
    public void init() {
        if (context != null) {
            initialize(context, application);
        }
    }

    public void initialize(Context context, Application application) {
        this.context = context.getApplicationContext();
        this.application = application;
    }

    /** Starts following the connectivity that internetAvailable reports. */
    public void fetchConfigs() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        internetAvailable.postValue(caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                internetAvailable.postValue(true);
            }

            @Override
            public void onLost(Network network) {
                internetAvailable.postValue(false);
            }
        });
    }

    /** The SDK's own remove-ads flag, which its ad and app-open paths read. */
    public static void setAdsRemoved(boolean removed) {
        AppPreferences.putBoolean("REMOVE_ADS", removed);
    }

    /** A completed remove-ads purchase: the app's AD_REMOVE flag and the SDK's REMOVE_ADS flag. */
    public void setPurchased(boolean purchased) {
        app.logging.CodecLogger.setAdRemoved(purchased);
    }
}
