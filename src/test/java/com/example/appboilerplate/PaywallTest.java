package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.TrialActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.logging.CodecLogger;

/** The trial paywall: prices from the billing stand-in (src/main/assets/billing/products.json), a purchase stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @Before
    public void freshInstall() {
        PreferenceStore.getAppInstance().preferences.edit().clear().commit();
        ApiServiceHolder.instance = null;
        ThrottledClickListener.lastClickTime = 0; // a tap in an earlier test (its own clock) must not throttle this one
    }

    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void trialPaywallShowsTheStorePricesAndAPurchaseLeavesTheUserUnpaid() throws Exception {
        TrialActivity trial = Robolectric.buildActivity(TrialActivity.class).setup().get();
        settle();
        assertEquals("$1.99", ((TextView) trial.findViewById(R.id.weeklyPrice)).getText().toString());
        assertEquals("$5.99", ((TextView) trial.findViewById(R.id.monthlyPrice)).getText().toString());
        assertEquals("$29.99", ((TextView) trial.findViewById(R.id.yearlyPrice)).getText().toString());
        // discount against the weekly price ×4 / ×52, truncated: (7.96-5.99)/7.96 → 24, (103.48-29.99)/103.48 → 71
        assertEquals("24% Discount", ((TextView) trial.findViewById(R.id.monthlyDiscount)).getText().toString());
        assertEquals("71% Discount", ((TextView) trial.findViewById(R.id.yearlyDiscount)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertTrue(trial.findViewById(R.id.startTrial).performClick());
        settle();
        assertEquals("pro_content_yearly", trial.selectedProductId);
        // the billing flow reached the stand-in, which answered "cancelled" (unpaid); the code logs its answer
        assertTrue(ShadowLog.getLogsForTag("Error ").stream().anyMatch(l -> l.msg.equals("Purchase Canceled")));
        assertFalse(CodecLogger.isProPurchased());
        assertFalse(trial.isFinishing());
    }
}
