/*
 * Three independent checks of background SDK work. The first covers the manifest-declared reminder
 * receiver posting a notification whose tap opens the splash. The second covers the home's update
 * check and rating prompt leading to an in-app review request once session counts are seeded. The
 * third covers an analytics event fired by a banner impression on the install's first day. Each
 * test seeds its own preferences and state; the ad test undoes its ad settings in finally.
 */
package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.wallpaper.AppStart;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.MyCreditsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.utils.PreferenceStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPendingIntent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import ads.format.AdFormat;
import contentserver.ContentServer;

/** SDK services: the daily change-wallpaper reminder, the home's update check and in-app review, day-0 ad events. */
@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {

    @Test
    public void reminderReceiverADayAfterTheLastWallpaperPostsNotificationOpeningSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android 13+ posts nothing without it: the manifest asks for it and the user allows it (AppStart's start does).
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Two days back is 2 × 24 × 60 × 60 × 1000 ms before now, which is more than a day since
        // the last wallpaper.
        String twoDaysAgo = new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US)
                .format(new Date(System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000));
        // Preferences are cleared first, so no CHANGE_WALLPAPER_NOTIFICATION value from before can
        // be present when the receiver runs.
        PreferenceStore.getAppInstance().preferences.edit().clear()
                .putString("LAST_WALLPAPER_SET_TIME", twoDaysAgo).commit();

        // The receiver as the manifest declares it, receiving the alarm's broadcast.
        ActivityInfo info = app.getPackageManager().getReceiverInfo(new ComponentName(app,
                "com.example.appboilerplate.notification.LocalNotificationBroadcastReceiver"), 0);
        // The class is loaded by the name the manifest gives, so a declared name that does not
        // exist or is not a BroadcastReceiver fails here.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.name).newInstance();
        receiver.onReceive(app, new Intent().setComponent(new ComponentName(app, info.name)));

        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification posted = Shadows.shadowOf(nm).getNotification(1);
        assertNotNull("the reminder is posted", posted);
        assertEquals(app.getString(R.string.change_wallpaper_notifiation_title),
                posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The tap target must be an activity PendingIntent whose saved intent names
        // SplashActivity.
        ShadowPendingIntent tap = Shadows.shadowOf(posted.contentIntent);
        assertTrue(tap.isActivityIntent());
        assertEquals(SplashActivity.class.getName(), tap.getSavedIntent().getComponent().getClassName());
        // The read defaults to an empty string, so a non-empty value means the receiver wrote its
        // stamp.
        assertTrue("stamped so it waits another day",
                !PreferenceStore.getAppInstance().preferences.getString("CHANGE_WALLPAPER_NOTIFICATION", "").isEmpty());
    }

    /**
     * Matches the PlayCore tag exactly but the message only by substring, so a service or method
     * name inside a longer line is enough.
     */
    static boolean playCoreLogged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> "PlayCore".equals(l.tag) && l.msg.contains(text));
    }

    @Test
    public void theHomeChecksForAnUpdateAndAsksForTheInAppReviewByItsSessionRules() throws Exception {
        ContentServer server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
        // freshProcess runs before the preferences are written, so the seeded values are the ones
        // this home reads.
        AppStart.freshProcess();
        // The day's first session (as the Application's start counts them); the remote config asks for a review from
        // the first session on.
        AppStart.prefs().edit().putString("BASE_PATH", server.baseUrl()).putBoolean("IS_ONBOARDING_DONE", true)
                .putInt("CURRENT_SESSION", 1).putInt("SESSIONS_TO_RATE_US", 1).commit();
        // Clearing captured logs keeps PlayCore lines from earlier work from satisfying the checks
        // below.
        ShadowLog.clear();
        HomeDrawersActivity home = AppStart.home();
        // The server is stopped as soon as home is built, before any assertion that could fail and
        // skip the stop.
        server.stop();
        // Play's update service was asked (this device has no Play Store, so it answers with an error).
        assertTrue(playCoreLogged("AppUpdateService"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.rate_experience_title), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Tapping yes must both dismiss the rating dialog and lead to the review request checked
        // next.
        AppStart.tap(dialog.findViewById(R.id.yes));
        assertFalse(dialog.isShowing());
        assertTrue("Play's in-app review asked for", playCoreLogged("requestInAppReview"));
    }

    @Test
    public void anAdImpressionOnTheInstallsFirstDayFiresItsDayZeroEvent() {
        // The Application has started for this test, as at an install's first launch: today is its day 0.
        AdsTest.licensed();
        MyCreditsActivity credits = AdsTest.openCredits();
        try {
            // Banner ads are configured for the credits screen's placeholder before showBanner is
            // called for that placeholder.
            AdsTest.config(Collections.singletonMap("BANNER", 1), AdsTest.units(AdFormat.BANNER, credits.getPlaceholder(), "banner-unit"), null);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(credits);
            // Events from the start and from opening credits are cleared, so only the banner's
            // events remain to match.
            analytics.events.clear();
            AdsManager.getInstance().showBanner(credits, new FrameLayout(credits), credits.getPlaceholder(), false, 0, null);
            // Running the main looper delivers the impression callback before the events are read.
            ShadowLooper.idleMainLooper();
            assertTrue(analytics.events.stream().anyMatch(e -> e.name.equals("D0_AM_IMP_BAN")));
        } finally {
            // resetAds runs in finally, so these ad settings do not reach other tests even when
            // the check fails.
            new AdsTest().resetAds();
        }
    }
}
