package com.bumptech.glide;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/** The app's shared helpers: m, the in-app update manager of the app. */
public final class d_2 {

    private d_2() {}

    public static AppUpdateManager m(Context context) {
        return AppUpdateManagerFactory.create(context);
    }
}
