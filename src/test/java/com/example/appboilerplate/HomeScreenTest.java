package com.example.appboilerplate;

import static com.dorberia.wallpaper.AppStart.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ui.DrawerAdapter;
import com.dorberia.wallpaper.AppStart;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.utils.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

/** Home: after the splash fetched the content, the home screen lists the drawers named in that content. */
@RunWith(RobolectricTestRunner.class)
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
        com.dorberia.wallpaper.AppStart.freshProcess();
        prefs().edit().clear().putString("BASE_PATH", server.baseUrl())
                .putBoolean("IS_ONBOARDING_DONE", true).commit();
        ApiServiceHolder.instance = null;
    }

    @Test
    public void homeShowsTheDrawersOfTheFetchedContent() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        Intent home = AppStart.waitForNext(8000);
        assertEquals(HomeDrawersActivity.class.getName(), home.getComponent().getClassName());

        HomeDrawersActivity activity = Robolectric.buildActivity(HomeDrawersActivity.class, home).setup().get();
        RecyclerView list = activity.binding.drawerRecyclerView;
        DrawerAdapter adapter = (DrawerAdapter) list.getAdapter();
        // meta_live_v830.json tags its static wallpapers with the drawers "Nature" and "Abstract".
        assertTrue(adapter.items.toString(), adapter.items.contains("Nature"));
        assertTrue(adapter.items.toString(), adapter.items.contains("Abstract"));
        assertEquals(adapter.items.size(), adapter.getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue("the drawer rows are on screen", list.getChildCount() > 0);
    }
}
