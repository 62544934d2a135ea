/*
 * Robolectric tests that walk the app's start from a fresh install: each test resets process state
 * and shared preferences, points BASE_PATH at a local content server, then runs the splash or a
 * later screen and checks the intent it starts next along with the preferences it wrote. The
 * server is static and shared by all tests in the class; it starts before any test runs and stops
 * after the last one, so a test must not stop it. Tests that need another start state change
 * preferences after freshInstall and before launching a screen.
 */
package com.example.appboilerplate;

import static com.dorberia.wallpaper.AppStart.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorberia.wallpaper.AppStart;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.IntroActivity;
import com.example.appboilerplate.activities.TrialActivity;
import com.example.appboilerplate.activities.LanguageActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.utils.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import contentserver.ContentServer;

/** The app start: Application → splash (consent, content, app-open) → language and intro on a first run → home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Shared by every test; the tests only read its base URL.
     */
    static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The URL this server reports is what freshInstall stores as BASE_PATH before each test.
        server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshInstall() {
        // Process-wide state is reset first, so the preferences and statics below start from a
        // fresh install.
        com.dorberia.wallpaper.AppStart.freshProcess();
        // commit writes synchronously, so the splash reads this BASE_PATH and nothing left from an
        // earlier test.
        prefs().edit().clear().putString("BASE_PATH", server.baseUrl()).commit();
        // Drops any API holder kept from an earlier test, which might still point at another base
        // path.
        ApiServiceHolder.instance = null;
        com.example.appboilerplate.utils.ThrottledClickListener.lastClickTime = 0; // static: a tap in an earlier test
    }

    /**
     * Checks that the launcher intent targets SplashActivity, runs it through setup, and returns
     * whatever waitForNext yields within 8000 ms. Callers check that result for null.
     */
    static Intent runSplash() throws Exception {
        Intent launch = AppStart.launcherIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        return AppStart.waitForNext(8000);
    }

    @Test
    public void applicationAndLauncherComeFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The Application built from the manifest must also be the one MyApplication.instance
        // exposes.
        assertEquals(app, MyApplication.instance);
    }

    @Test
    public void firstLaunchFetchesContentAndOpensLanguageChoice() throws Exception {
        Intent next = runSplash();
        assertNotNull("the splash moves on", next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // On a first run the language screen is opened with OPEN_LANGUAGE true; the language test
        // below passes the same extra.
        assertTrue(next.getBooleanExtra("OPEN_LANGUAGE", false));
        assertTrue(prefs().getString("META_DATA", "").contains("wallpapers"));
        // A successful fetch clears NEED_UPDATE. The server-down test below expects it to be true
        // instead.
        assertFalse(prefs().getBoolean("NEED_UPDATE", true));
        assertTrue(MyApplication.instance.splashCompleted);
    }

    @Test
    public void withTheContentServerDownTheSplashStillMovesOn() throws Exception {
        // No content server is expected on port 1 here, so the content fetch fails but the start
        // must still go on.
        prefs().edit().putString("BASE_PATH", "http://127.0.0.1:1/").commit();
        Intent next = runSplash();
        assertNotNull(next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("NEED_UPDATE", false));
        // the home, once the onboarding is done, meets the missing content with the oops message: no rows, no crash
        HomeDrawersActivity home = Robolectric.buildActivity(HomeDrawersActivity.class).setup().get();
        assertEquals(home.getString(R.string.oops_something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // With no content there is no adapter, so the drawer list shows no rows.
        assertNull(home.binding.drawerRecyclerView.getAdapter());
    }

    @Test
    public void firstLanguageChoiceLeadsThroughTheIntroAndTrialToHome() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("OPEN_LANGUAGE", true);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        // Done is tapped without picking a row, so the default language must come out as "en".
        AppStart.tap(language.findViewById(R.id.done));
        Intent intro = AppStart.waitForNext(1000);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("en", prefs().getString("CURRENT_LANGUAGE", ""));

        Activity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        AppStart.tap(introActivity.findViewById(R.id.get_started));
        Intent trial = AppStart.waitForNext(1000);
        assertEquals(TrialActivity.class.getName(), trial.getComponent().getClassName());
        // Onboarding is marked done by the time the trial screen opens, not when home is reached.
        assertTrue(prefs().getBoolean("IS_ONBOARDING_DONE", false));

        Activity trialActivity = Robolectric.buildActivity(TrialActivity.class, trial).setup().get();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2)); // throttled buttons
        AppStart.tap(trialActivity.findViewById(R.id.close));
        Intent home = AppStart.waitForNext(1000);
        assertEquals(HomeDrawersActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightHome() throws Exception {
        // With onboarding already done, the splash skips the language and intro screens.
        prefs().edit().putBoolean("IS_ONBOARDING_DONE", true).commit();
        Intent next = runSplash();
        assertEquals(HomeDrawersActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void languageChangeAsksToRestartAndRestartsTheSplash() throws Exception {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Picks French by setting the adapter's field directly instead of tapping a row.
        language.languageAdapter.selectedLanguage = "fr";
        language.findViewById(R.id.done).performClick();
        assertEquals("fr", prefs().getString("CURRENT_LANGUAGE", ""));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs pending main-looper work so the restart dialog is laid out before its screenshot.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.shoot(dialog.getWindow().getDecorView(), "restart_dialog");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // the app's buttons ignore taps within 1 s of boot/last tap
        AppStart.tap(dialog.findViewById(R.id.ok));
        Intent restart = AppStart.waitForNext(1000);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Only these two flags are compared, so other flags may also be set. For example, flags of
        // NEW_TASK, CLEAR_TASK and another flag still AND down to exactly NEW_TASK plus
        // CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
