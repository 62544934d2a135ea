package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPendingIntent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** SDK services: the daily change-wallpaper reminder receiver declared in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {

    @Test
    public void reminderReceiverADayAfterTheLastWallpaperPostsNotificationOpeningSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        String twoDaysAgo = new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US)
                .format(new Date(System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000));
        PreferenceStore.getAppInstance().preferences.edit().clear()
                .putString("LAST_WALLPAPER_SET_TIME", twoDaysAgo).commit();

        // The receiver as the manifest declares it, receiving the alarm's broadcast.
        ActivityInfo info = app.getPackageManager().getReceiverInfo(new ComponentName(app,
                "com.example.appboilerplate.notification.LocalNotificationBroadcastReceiver"), 0);
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.name).newInstance();
        receiver.onReceive(app, new Intent().setComponent(new ComponentName(app, info.name)));

        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification posted = Shadows.shadowOf(nm).getNotification(1);
        assertNotNull("the reminder is posted", posted);
        assertEquals(app.getString(R.string.change_wallpaper_notifiation_title),
                posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        ShadowPendingIntent tap = Shadows.shadowOf(posted.contentIntent);
        assertTrue(tap.isActivityIntent());
        assertEquals(SplashActivity.class.getName(), tap.getSavedIntent().getComponent().getClassName());
        assertTrue("stamped so it waits another day",
                !PreferenceStore.getAppInstance().preferences.getString("CHANGE_WALLPAPER_NOTIFICATION", "").isEmpty());
    }
}
