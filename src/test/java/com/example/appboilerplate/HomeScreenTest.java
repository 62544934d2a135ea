/*
 * Runs the launcher intent through SplashActivity to HomeDrawersActivity against a local
 * ContentServer. It then checks the drawer rows built from the fetched content, the tile layout, a
 * tap into the wallpaper slider, and the offline strip that shows on a lost network and goes on
 * Wi-Fi. The server is a static field that the class hooks share, so startServer must run before
 * onboardedInstall reads its base URL.
 */
package com.example.appboilerplate;

import static com.dorberia.wallpaper.AppStart.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ui.DrawerAdapter;
import com.dorberia.wallpaper.AppStart;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.StaticWallpaperSliderActivity;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.utils.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import contentserver.ContentServer;

/** Home: after the splash fetched the content, the home screen lists the drawers named in that content. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void onboardedInstall() {
        // Runs before each test, so every test starts as an onboarded install whose base URL
        // points at this class's already started server.
        com.dorberia.wallpaper.AppStart.onboardedInstall(server.baseUrl());
    }

    @Test
    public void homeShowsTheDrawersOfTheFetchedContent() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        // The splash moves on only after its fetch, so the test waits for the next started
        // activity instead of reading it at once.
        Intent home = AppStart.waitForNext(8000);
        assertEquals(HomeDrawersActivity.class.getName(), home.getComponent().getClassName());

        // The home is built from the exact intent the splash sent, so it gets whatever extras the
        // splash put on it.
        HomeDrawersActivity activity = Robolectric.buildActivity(HomeDrawersActivity.class, home).setup().get();
        RecyclerView list = activity.binding.drawerRecyclerView;
        DrawerAdapter adapter = (DrawerAdapter) list.getAdapter();
        // meta_live_v830.json tags its static wallpapers with the drawers "Nature" and "Abstract".
        assertTrue(adapter.items.toString(), adapter.items.contains("Nature"));
        assertTrue(adapter.items.toString(), adapter.items.contains("Abstract"));
        // The item count must equal items.size(), so each listed drawer is one row and no extra
        // row is counted.
        assertEquals(adapter.items.size(), adapter.getItemCount());
        // Each round sleeps 50 ms so off-thread work can advance, then runs the main looper to
        // deliver what that work posted; 40 rounds give about 2 s.
        for (int i = 0; i < 40; i++) { // the rows' thumbnails load
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertTrue("the drawer rows are on screen", list.getChildCount() > 0);
        AppStart.shoot(activity.getWindow().getDecorView(), "home_rows");

        // a row shows several tiles, each its title under its image; a finger on a tile opens the slider
        RecyclerView tiles = list.getChildAt(0).findViewById(R.id.drawer_recycler);
        android.view.View tile = tiles.getChildAt(0);
        // A tile narrower than half the list means at least two tiles fit side by side in a row.
        assertTrue(tile.getWidth() < list.getWidth() / 2);
        // The title's top at or below the image's bottom puts the text under the image, not over
        // it.
        assertTrue(tile.findViewById(R.id.category_data).getTop() >= tile.findViewById(R.id.category_iv).getBottom());
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2)); // throttled taps
        AppStart.tap(tile);
        assertEquals(StaticWallpaperSliderActivity.class.getName(), AppStart.waitForNext(2000).getComponent().getClassName());

        // offline: the strip at the top says so; back on Wi-Fi it goes
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        // Every network callback the app registered is told the active network was lost, as the
        // system does on a disconnect.
        for (android.net.ConnectivityManager.NetworkCallback c : org.robolectric.Shadows.shadowOf(cm).getNetworkCallbacks()) {
            c.onLost(cm.getActiveNetwork());
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The offline strip is a Dialog, so it is taken as the latest dialog shown.
        android.app.Dialog strip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(strip.isShowing());
        AppStart.shoot(strip.getWindow().getDecorView(), "offline_strip");
        assertTrue(org.robolectric.shadows.ShadowView.innerText(strip.getWindow().getDecorView()).contains("No internet connection"));
        // onWifi brings the network back; the looper run then delivers that change before
        // isShowing is read.
        AppStart.onWifi();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(strip.isShowing());
    }
}
