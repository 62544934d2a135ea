package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BottomSheetFragment;
import com.dorberia.wallpaper.AppStart;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.StaticWallpaperSliderActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import contentserver.ContentServer;

/** Viewing and setting wallpapers: the static/double slider, live and parallax screens, their services, the widget. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperViewTest {
    static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static SharedPreferences prefs() {
        return PreferenceStore.getAppInstance().preferences;
    }

    @Before
    public void onboardedInstall() {
        prefs().edit().clear().putString("BASE_PATH", server.baseUrl())
                .putBoolean("IS_ONBOARDING_DONE", true).commit();
        ApiServiceHolder.instance = null;
        ThrottledClickListener.lastClickTime = 0;
    }

    /** From the start: splash fetches the content, home opens; returns the home screen with its rows laid out. */
    static HomeDrawersActivity home() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        Intent home = AppStart.waitForNext(8000);
        assertEquals(HomeDrawersActivity.class.getName(), home.getComponent().getClassName());
        HomeDrawersActivity activity = Robolectric.buildActivity(HomeDrawersActivity.class, home).setup().get();
        layout(activity.binding.drawerRecyclerView);
        return activity;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // throttled buttons
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first wallpaper of the home row [row] and returns the slider it opens. */
    static StaticWallpaperSliderActivity openFromHome(HomeDrawersActivity home, int row) throws Exception {
        RecyclerView drawer = home.binding.drawerRecyclerView.getChildAt(row).findViewById(R.id.drawer_recycler);
        layout(drawer);
        tap(drawer.getChildAt(0));
        Intent slider = AppStart.waitForNext(3000);
        assertNotNull("a tap on a home wallpaper opens a screen", slider);
        assertEquals(StaticWallpaperSliderActivity.class.getName(), slider.getComponent().getClassName());
        return Robolectric.buildActivity(StaticWallpaperSliderActivity.class, slider).setup().get();
    }

    /** Waits for the slider's background work and its post back to the main thread. */
    static void waitUntil(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sliderSetsHomeLockAndBothThroughWallpaperManager() throws Exception {
        StaticWallpaperSliderActivity slider = openFromHome(home(), 0);
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        int[] options = {R.id.linear1, R.id.linear2, R.id.linear3};
        int[] expectHome = {1, 0, 1};
        int[] expectLock = {0, 1, 1};
        for (int i = 0; i < options.length; i++) {
            org.robolectric.shadows.ShadowWallpaperManager.reset();
            tap(slider.binding.applyButton);
            BottomSheetFragment sheet = (BottomSheetFragment) slider.getSupportFragmentManager().findFragmentByTag("UserModalBottomSheet");
            assertNotNull("the options sheet opens", sheet);
            tap(sheet.getView().findViewById(options[i]));
            waitUntil(() -> slider.binding.loadingView.getVisibility() == View.GONE);
            Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
            assertEquals("home after option " + i, expectHome[i] == 1, home != null);
            assertEquals("lock after option " + i, expectLock[i] == 1, lock != null);
            assertEquals(slider.getString(R.string.wallpaper_applied_successfully), ShadowToast.getTextOfLatestToast());
        }
    }
}
