/*
 * Robolectric tests that drive the settings screen, the exit dialog, the rating dialog, the in-app
 * update check, auto-change scheduling, the god-mode title taps and the daily reminder alarm
 * through real activities. Each test then checks the results on shadows: started intents, toasts,
 * scheduled alarms, wallpaper bitmaps, notifications and log lines. Before every test,
 * freshInstall resets process statics and preferences so no state carries over. The helpers settle
 * and tap pump the main looper and move the clock past the click throttle. The helpers rate and
 * changeAlarm wrap the multi-step lookups that more than one assertion needs.
 */
package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.HomeActivity;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.dorberia.wallpaper.AppStart;
import contentserver.ContentServer;
import com.example.appboilerplate.activities.MainActivity;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.notification.LocalNotificationBroadcastReceiver;
import com.example.appboilerplate.services.WallpaperReceiver;
import com.example.appboilerplate.utils.WallpaperTarget;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logging.CodecLogger;
import prefs.AppPreferences;
import app.ui.ExitDialogFragment;
import app.ui.SettingsFragment;

/** Settings screen and auto-change, rating dialog, exit dialog, daily reminder alarm, in-app update, god-mode taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @Before
    public void freshInstall() {
        // Runs before each test and clears four kinds of shared state: the process statics via
        // AppStart, the app's preference store, the static API service holder and the static click
        // timestamp.
        com.dorberia.wallpaper.AppStart.freshProcess();
        // The clear is applied with commit rather than apply so it has finished before the test's
        // first read.
        PreferenceStore.getAppInstance().preferences.edit().clear().commit();
        ApiServiceHolder.instance = null;
        ThrottledClickListener.lastClickTime = 0;
    }

    /**
     * Runs 20 rounds of idling the main looper with a 20 ms real sleep between them, about 400 ms
     * in all. Work that a background thread posts back during one sleep is then run by the next
     * idle. A single idle would miss results that arrive a little later.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** A finger's tap at the view's centre (the app's buttons ignore taps within 1 s of the last). */
    static void tap(View view) {
        // Moves the shadow clock ahead 2 s, more than the 1 s throttle window, so back-to-back
        // taps in one test are each accepted.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        AppStart.tap(view);
    }

    /**
     * Gives the URI string the started intent points at, for comparison with store and web links.
     */
    static String data(Intent intent) {
        return intent.getDataString();
    }

    @Test
    public void settingsTabOpensTheSettingsWhoseEntriesEachReachTheirResult() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom tab's click swaps the fragment in flFragment, and settle lets that
        // transaction run.
        main.findViewById(R.id.settings).performClick();
        settle();
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        assertTrue(settings instanceof SettingsFragment);
        View root = settings.requireView();
        AppStart.shoot(main.getWindow().getDecorView(), "settings_tab");

        // getNextStartedActivity removes the intent it returns from the shadow's queue. Each
        // assertion below therefore sees only the intent started by the tap just before it.
        tap(root.findViewById(R.id.get_pro_btn));
        assertEquals(UpdatedSubscriptionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(root.findViewById(R.id.more_apps));
        assertEquals("market://search?q=pub:Dorberia Apps", data(shadowOf(main).getNextStartedActivity()));
        tap(root.findViewById(R.id.privacy_policy));
        assertEquals("https://www.appstudio.example/privacy-policy", data(shadowOf(main).getNextStartedActivity()));
        AppPreferences.putString("PRIVACY_POLICY", "https://policy.example/app"); // a configured link wins
        tap(root.findViewById(R.id.privacy_policy));
        assertEquals("https://policy.example/app", data(shadowOf(main).getNextStartedActivity()));
        tap(root.findViewById(R.id.rate_us));
        assertEquals("market://details?id=" + main.getPackageName(), data(shadowOf(main).getNextStartedActivity()));
        tap(root.findViewById(R.id.share));
        // Sharing starts a chooser that wraps the real send intent in EXTRA_INTENT. The shared
        // text is checked only for ending with the app's store page link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
        tap(root.findViewById(R.id.terms_of_use));
        assertEquals("https://www.appstudio.example/terms-of-use", data(shadowOf(main).getNextStartedActivity()));

        // remove ads: the purchase flow reaches the billing stand-in, which answers unpaid; ads stay
        tap(root.findViewById(R.id.remove_ads));
        settle();
        // The purchase outcome is seen only through the "Purchase cancelled" line under the
        // InAppPurchase log tag. The ad-removed flag must still be false afterwards.
        assertTrue(ShadowLog.getLogsForTag("InAppPurchase").stream().anyMatch(l -> l.msg.equals("Purchase cancelled")));
        assertFalse(CodecLogger.isAdRemoved());
        // restore: nothing owned, though pro came by subscription → pro is cleared and the user told
        // (written through the store the restore reads: in one test JVM its singleton may predate this test's app)
        PreferenceStore.getInstance(main).preferences.edit().putBoolean("THROUGH_SUBSCRIPTION", true).commit();
        tap(root.findViewById(R.id.restore_purchase));
        settle();
        // With nothing owned, restore reports through the no_purchases_to_restore toast.
        assertEquals(main.getString(R.string.no_purchases_to_restore), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnTheMainScreenAsksToExitNoStaysYesExits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty file placed in the app's "temp" directory before exiting lets the last
        // assertion prove the directory is deleted on exit.
        File temp = new ContextWrapper(main.getApplicationContext()).getDir("temp", 0);
        assertTrue(new File(temp, "cut.png").createNewFile());

        // The first back press shows ExitDialogFragment inside flFragment instead of finishing the
        // activity.
        main.onBackPressed();
        settle();
        Fragment exit = main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        assertTrue(exit instanceof ExitDialogFragment);
        // A back key-up sent to the dialog's own view must remove it and leave the container
        // empty.
        exit.requireView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)); // back closes it
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.flFragment));

        main.onBackPressed();
        settle();
        AppStart.shoot(main.getWindow().getDecorView(), "exit_dialog");
        // "No" closes the dialog but keeps the activity running.
        tap(main.getSupportFragmentManager().findFragmentById(R.id.flFragment).requireView().findViewById(R.id.no));
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.flFragment));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        settle();
        // "Yes" finishes the activity and removes the temp directory together with its file.
        tap(main.getSupportFragmentManager().findFragmentById(R.id.flFragment).requireView().findViewById(R.id.yes));
        assertTrue(main.isFinishing());
        assertFalse("the temp files are cleared on exit", temp.exists());
    }

    /** Opens the home screen's drawer entry "Rate us", gives stars (null: the five pre-set) and taps "Rate". */
    static AlertDialog rate(HomeActivity home, Integer stars) throws Exception {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The drawer item is triggered through the menu directly, so the drawer does not need to
        // be opened first.
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.rate_us_sd, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.shoot(dialog.getWindow().getDecorView(), "rating_dialog");
        if (stars != null) {
            View bar = dialog.findViewById(R.id.rating_bar);
            // The bar is given a 500 px width, so each of five stars spans 100 px. The touch x is
            // stars*100-50, the centre of the chosen star: 2 stars gives x=150, inside the second
            // slot.
            bar.layout(0, 0, 500, 50);
            long t = SystemClock.uptimeMillis();
            // On a rating bar, ACTION_DOWN alone already sets the rating, so no move or up event
            // is sent.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars * 100 - 50, 25, 0));
        }
        // After "Rate", idling lets the dialog's dismissal and any store intent or toast go
        // through before the caller checks them.
        tap(dialog.findViewById(R.id.rate_button));
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void ratingDialogFiveStarsOpensTheStoreTwoStarsThanks() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(home);
        // Clears the recorded analytics events so the anyMatch checks below can only match events
        // from this test.
        analytics.events.clear();

        AlertDialog five = rate(home, null);
        // With five stars the dialog closes, the store page opens, IS_RATING_ASKED is stored and a
        // RATE_ON_GOOGLE_PLAY event is logged.
        assertFalse(five.isShowing());
        assertEquals("market://details?id=" + home.getPackageName(), data(shadowOf(home).getNextStartedActivity()));
        assertTrue(PreferenceStore.getAppInstance().preferences.getBoolean("IS_RATING_ASKED", false));
        assertTrue(analytics.events.stream().anyMatch(e -> e.name.endsWith("RATE_ON_GOOGLE_PLAY")));

        rate(home, 2);
        // With two stars no activity is started. A thanks toast and a RATE_LESS_THAN_4 event take
        // the place of the store page.
        assertNull("no store for two stars", shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.thanks_you_for_rating_us), ShadowToast.getTextOfLatestToast());
        assertTrue(analytics.events.stream().anyMatch(e -> e.name.endsWith("RATE_LESS_THAN_4")));
    }

    @Test
    public void homeStartsTheImmediateUpdateThePlayStoreOffers() {
        // The activity is only created, not started or resumed, and its appUpdateManager field is
        // then replaced, so the check below reaches the fake manager.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity home = controller.get();
        FakeAppUpdateManager store = new FakeAppUpdateManager(home);
        // Makes the fake manager report an update with available version code 2.
        store.setUpdateAvailable(2);
        home.appUpdateManager = store;
        // after an update flow came back OK the home screen checks again (request code 1100)
        home.onActivityResult(1100, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The check that onActivityResult triggers must open the immediate flow on the fake
        // manager.
        assertTrue(store.isImmediateFlowVisible());
    }

    /** The auto-change alarm WallpaperReceiver is set to, or null. */
    static ShadowAlarmManager.ScheduledAlarm changeAlarm(Application app) {
        // Looks through all scheduled alarms for one whose PendingIntent was saved with
        // WallpaperReceiver as its component. Alarms without a PendingIntent (operation null) are
        // skipped. If none match, the result is null.
        return shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE))
                .getScheduledAlarms().stream().filter(a -> a.operation != null && WallpaperReceiver.class.getName().equals(
                        shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).findFirst().orElse(null);
    }

    @Test
    public void autoChangeAsksTargetAndIntervalThenSchedulesItAndSetsTheFirstFavourite() throws Exception {
        ContentServer server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
        AppStart.onboardedInstall(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        List<String> favourites = new java.util.ArrayList<>();
        // Writes two 1×1 PNG files, red and then blue, and stores their file URIs as the
        // favourites list, so the colour of a set wallpaper shows which favourite was used.
        for (int colour : new int[]{0xFFFF0000, 0xFF0000FF}) { // two favourites: red, then blue
            File image = new File(app.getCacheDir(), "favourite" + favourites.size() + ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(new int[]{colour}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            favourites.add(image.toURI().toString());
        }
        PreferenceStore.getAppInstance().saveObject(favourites, "FAVOURITE_WALLPAPER");
        // The home's drawer item "Settings" yields the intent that opens MainActivity on the
        // settings. The server is stopped only after that, because only the home screen needed it.
        Intent open = HomeJobsTest.pick(AppStart.home(), R.id.menu_button, R.id.settings_sd); // the home's drawer: Settings
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        settle();
        // Turning the switch on opens the confirm card in flFragment instead of scheduling
        // anything straight away.
        tap(main.binding.autoChangeSwitch);
        settle();
        AppStart.shoot(main.getWindow().getDecorView(), "auto_change");
        tap(main.getSupportFragmentManager().findFragmentById(R.id.flFragment).requireView().findViewById(R.id.cancel_btn));
        settle();
        assertTrue("cancel leaves the choice", main.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof SettingsFragment);
        // Cancel returns to SettingsFragment and turns the switch back off, so no alarm is left
        // half-chosen.
        assertFalse("and turns auto-change off again", main.binding.autoChangeSwitch.isChecked());

        tap(main.binding.autoChangeSwitch);
        settle();
        View confirm = main.getSupportFragmentManager().findFragmentById(R.id.flFragment).requireView();
        // The card opens with daily and the home screen chosen, so OK alone schedules a 24 h
        // repeat: 24×60×60×1000 = 86,400,000 ms. It also sets a home-screen wallpaper straight
        // away.
        tap(confirm.findViewById(R.id.ok_btn)); // as it opens: daily, home screen
        settle();
        assertEquals(24L * 60 * 60 * 1000, changeAlarm(app).getIntervalMs());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        tap(confirm.findViewById(R.id.switch_btn_home)); // no target left
        tap(confirm.findViewById(R.id.ok_btn));
        // OK with no screen chosen shows the selection_option_request toast.
        assertEquals(main.getString(R.string.selection_option_request), ShadowToast.getTextOfLatestToast());

        app.ui.ConfirmTypeFragment choice = (app.ui.ConfirmTypeFragment) main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        tap(confirm.findViewById(R.id.daily));
        // selectedInterval counts hours: daily is 24 and hourly is 1.
        assertEquals(24, choice.selectedInterval);
        tap(confirm.findViewById(R.id.hourly));
        assertEquals(1, choice.selectedInterval);
        // switch_btn_lock turns the lock target back on. Together with weekly, OK then gives a 168
        // h interval (604,800,000 ms) and AUTO_CHANGE_TYPE LOCK.
        tap(confirm.findViewById(R.id.switch_btn_lock));
        tap(confirm.findViewById(R.id.weekly));
        tap(confirm.findViewById(R.id.ok_btn));
        settle();
        assertTrue(main.autoChangeEnabled);
        assertEquals(WallpaperTarget.LOCK.value, PreferenceStore.getAppInstance().preferences.getInt("AUTO_CHANGE_TYPE", -1));
        // Scheduling also enables the manifest's WallpaperReceiver component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, WallpaperReceiver.class)));
        assertEquals(168L * 60 * 60 * 1000, changeAlarm(app).getIntervalMs());
        Bitmap lock = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK);
        // The red pixel shows the first favourite in the list was set.
        assertEquals("the first favourite is on the lock screen", 0xFFFF0000, lock.getPixel(0, 0));

        main.onBackPressed(); // closes the card
        settle();
        // The first back press closes the card. The second leaves the settings, and the activity
        // finishes.
        main.onBackPressed();
        settle();
        assertTrue("back from the settings returns to the home", main.isFinishing());

        // A new MainActivity built from the same intent reads the saved state, so its switch comes
        // up checked.
        main = Robolectric.buildActivity(MainActivity.class, open).setup().get(); // Settings again
        settle();
        assertTrue("the switch shows auto-change on", main.binding.autoChangeSwitch.isChecked());
        tap(main.binding.autoChangeSwitch);
        settle();
        // The alarm is fired by hand after the switch was turned off. AUTO_CHANGE_NUMBER stays at
        // the 1 from the earlier OK, and the same lock bitmap object is still in place.
        shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE)).fireAlarm(changeAlarm(app));
        settle();
        assertEquals("switched off, the alarm changes nothing", 1, PreferenceStore.getAppInstance().preferences.getInt("AUTO_CHANGE_NUMBER", 0));
        assertSame(lock, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK));
        AppStart.shoot(main.getWindow().getDecorView(), "settings_auto_change_off");
    }

    @Test
    public void sevenQuickTapsOnTheHomeTitleOpenTheGodModePinDialog() throws Exception {
        ContentServer server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
        // BASE_PATH points at the test server and onboarding is marked done. The splash then moves
        // on to the next screen, which waitForNext returns within 8 s.
        PreferenceStore.getAppInstance().preferences.edit().putString("BASE_PATH", server.baseUrl())
                .putBoolean("IS_ONBOARDING_DONE", true).commit();
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        Intent next = AppStart.waitForNext(8000);
        server.stop();
        HomeDrawersActivity home = Robolectric.buildActivity(HomeDrawersActivity.class, next).setup().get();
        // Keeps the latest dialog from before the taps, to tell whether the taps open a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        View title = home.findViewById(R.id.home_title);
        // performClick does not move the clock, so all taps fall at the same instant and count as
        // quick. After five, a toast says two more are needed and no new dialog exists.
        for (int tap = 1; tap <= 5; tap++) {
            title.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 more taps to go", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        // The sixth and seventh taps open a new, showing dialog that contains the password field.
        title.performClick();
        title.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin != before && pin.isShowing());
        assertNotNull(pin.findViewById(R.id.password));
    }

    @Test
    public void theAppSetsTheReminderAlarmWhoseReceiverRemindsADayAfterTheLastWallpaperAndReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Notification permission is granted first so that the receiver is able to post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settle(); // the remote config fetch completes and the app sets its alarms
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("the reminder alarm is set", alarm);
        // The reminder repeats every 2 h: 2×60×60×1000 = 7,200,000 ms. Its PendingIntent targets
        // LocalNotificationBroadcastReceiver.
        assertEquals(2L * 60 * 60 * 1000, alarm.getIntervalMs()); // HOURS_TO_MAKE_NOTIFICATION = 2
        assertEquals(LocalNotificationBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);

        // A wallpaper set just now means the fired alarm posts no notification with id 1.
        AppUtils.saveWallpaperSetTime(); // a wallpaper was set just now
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        settle();
        assertNull(shadowOf(notifications).getNotification(1));

        // Stores a last-set time two days back, in the yyyy_MM_dd_HHmmss format the app reads, so
        // the next firing is past the one-day mark and posts notification 1.
        PreferenceStore.getAppInstance().saveString("LAST_WALLPAPER_SET_TIME", new SimpleDateFormat("yyyy_MM_dd_HHmmss",
                Locale.US).format(new Date(System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000)));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        settle();
        assertNotNull("a day after the last wallpaper the alarm's receiver reminds", shadowOf(notifications).getNotification(1));
        // After the notification is cancelled, firing again the same day posts nothing, because
        // one reminder was already given.
        notifications.cancelAll();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()); // reminded today already
        settle();
        assertNull(shadowOf(notifications).getNotification(1));
    }
}
