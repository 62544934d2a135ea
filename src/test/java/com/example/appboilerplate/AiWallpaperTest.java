package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.AiWallpaperActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import aiserver.ImageApiServer;
import app.ai.wallpaper.ResultFragment;

/** AI wallpaper: a prompt and 50 credits → ResultFragment asks the image API and keeps the URL it answers. */
@RunWith(RobolectricTestRunner.class)
public class AiWallpaperTest {
    ImageApiServer server;

    static SharedPreferences prefs() {
        return PreferenceStore.getAppInstance().preferences;
    }

    @Before
    public void setUp() throws Exception {
        server = ImageApiServer.start(0);
        prefs().edit().clear().putString("OPEN_AI_BASE_URL", server.baseUrl())
                .putString("OPEN_AI_API_KEY", "test-key").putInt("CREDITS_COUNT", 120).commit();
        ApiServiceHolder.instance = null;
        ThrottledClickListener.lastClickTime = 0; // static: a tap in an earlier test of this JVM would block ours
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void promptWithCreditsGeneratesAndShowsTheImage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AiWallpaperActivity.class);
        AiWallpaperActivity activity = Robolectric.buildActivity(AiWallpaperActivity.class, open).setup().get();
        assertEquals("120", ((TextView) activity.findViewById(R.id.coinCount)).getText().toString());

        String prompt = "A calm mountain lake at sunrise with pine trees";
        TextInputLayout field = activity.findViewById(R.id.prompt);
        field.getEditText().setText(prompt);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // throttled buttons
        activity.findViewById(R.id.generate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(70, prefs().getInt("CREDITS_COUNT", 0));
        ResultFragment result = (ResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        long end = System.currentTimeMillis() + 10000;
        while (result.defaultPrompt.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result.defaultPrompt, result.defaultPrompt.startsWith(server.baseUrl() + "files/"));
        assertTrue(result.defaultPrompt.endsWith(".png"));
        assertTrue(!result.loadingDialog.isShowing());
    }
}
