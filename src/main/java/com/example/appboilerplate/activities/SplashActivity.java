package com.example.appboilerplate.activities;

import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.api.ApiService;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.api.DispatchingCallback;
import com.example.appboilerplate.api.NetworkCheckInterceptor;
import com.example.appboilerplate.utils.PreferenceStore;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.adapter.PageTransformer;
import app.media2.EventDispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher: asks for ad consent, then fetches the content JSON from the content server (BASE_PATH) and goes on
 * through the app-open ad to the next screen (SplashRunnable).
 */
public class SplashActivity extends AppsKitSDKBaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ConsentInformation consentInformation;
    private boolean continued;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        advanceDailyReward();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentInfoUpdateListener listener = new ConsentInfoUpdateListener(this);
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), listener, listener);
    }

    /** Runs once, whichever consent path calls it first. */
    public void continueAfterConsent() {
        if (continued) {
            return;
        }
        continued = true;
        contentApi().getContentJson().enqueue(new DispatchingCallback(new DispatchingCallback(new EventDispatcher(this, 0), 1), 0));
    }

    /**
     * The daily reward's day (DAY_OF_REWARD, read by DailyRewardFragment): day 1 on the first day the app is opened,
     * the next day on each later day it is opened, day 1 again after day 7; a new day clears IS_DAILY_REWARD_CLAIMED.
     * The day comes from android.icu's calendar (the device's clock and time zone).
     */
    public static void advanceDailyReward() {
        SharedPreferences prefs = PreferenceStore.getAppInstance().preferences;
        Calendar now = Calendar.getInstance();
        String today = now.get(Calendar.YEAR) + "-" + now.get(Calendar.DAY_OF_YEAR);
        if (!today.equals(prefs.getString("DAILY_REWARD_DATE", ""))) {
            prefs.edit().putString("DAILY_REWARD_DATE", today)
                    .putInt("DAY_OF_REWARD", prefs.getInt("DAY_OF_REWARD", 0) % 7 + 1)
                    .putBoolean("IS_DAILY_REWARD_CLAIMED", false).commit();
        }
    }

    private static ApiService contentApi() {
        if (ApiServiceHolder.instance == null) {
            ApiServiceHolder holder = new ApiServiceHolder();
            holder.apiService = new Retrofit.Builder()
                    .baseUrl(PageTransformer.getBasePath())
                    .client(new OkHttpClient.Builder().addInterceptor(new NetworkCheckInterceptor()).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            ApiServiceHolder.instance = holder;
        }
        return ApiServiceHolder.instance.apiService;
    }
}
