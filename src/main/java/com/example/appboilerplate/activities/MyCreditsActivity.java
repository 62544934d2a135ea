/*
 * Shows the stored credit count and keeps it current while the screen is in front. addCredits
 * saves the new count and redraws through a static weak reference that onResume sets, and a
 * preference listener registered in onResume catches writes of CREDITS_COUNT made elsewhere.
 * onPause clears the reference and unregisters the listener, so onResume and onPause must stay
 * paired. The four buttons share one listener class, told apart by the index 0 to 3.
 */
package com.example.appboilerplate.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.wallpaper.R;

import java.lang.ref.WeakReference;

/**
 * Credits screen: shows CREDITS_COUNT; close, make a wallpaper, buy coins, or watch a rewarded ad
 * for credits (CreditsButtonListener 0..3).
 */
public class MyCreditsActivity extends AdBaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Weak so the static field does not keep a finished screen alive; it points at an activity
     * only between that activity's onResume and onPause.
     */
    private static WeakReference<MyCreditsActivity> shown = new WeakReference<>(null);
    public MakeWallpaperLauncher makeWallpaperLauncher;

    /** Opens the AI wallpaper generator, where credits are spent. */
    public static final class MakeWallpaperLauncher {
        public final Activity activity;

        public MakeWallpaperLauncher(Activity activity) {
            this.activity = activity;
        }

        public void start() {
            activity.startActivity(new Intent(activity, AiWallpaperActivity.class));
        }
    }

    /** Adds credits to CREDITS_COUNT and shows the new count if this screen is up. */
    public static void addCredits(int credits) {
        PreferenceStore store = PreferenceStore.getAppInstance();
        // Reads the stored count, which is 0 when none is stored yet, and saves the sum under the
        // same key; e.g. 5 stored and addCredits(3) saves 8.
        store.saveInt(store.preferences.getInt("CREDITS_COUNT", 0) + credits, "CREDITS_COUNT");
        // Null while no credits screen is resumed, in which case only the stored value changes.
        MyCreditsActivity activity = shown.get();
        if (activity != null) {
            activity.showCredits();
        }
    }

    @Override
    public final int getScreenId() {
        return 23;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_my_credits);
        makeWallpaperLauncher = new MakeWallpaperLauncher(this);
        findViewById(R.id.close).setOnClickListener(new CreditsButtonListener(this, 0));
        findViewById(R.id.createWallpaper).setOnClickListener(new CreditsButtonListener(this, 1));
        findViewById(R.id.addCoins).setOnClickListener(new CreditsButtonListener(this, 2));
        findViewById(R.id.watchAd).setOnClickListener(new CreditsButtonListener(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so addCredits redraws only the screen that is in front.
        shown = new WeakReference<>(this);
        showCredits();
        // A rewarded grant (the ad helper's answer) writes CREDITS_COUNT while this screen is up.
        PreferenceStore.getAppInstance().preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The listener fires for every key written to the shared store; only the credit count
        // triggers a redraw.
        if ("CREDITS_COUNT".equals(key)) {
            showCredits();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the reference keeps addCredits from redrawing a paused screen; unregistering
        // pairs with the registration in onResume.
        shown.clear();
        PreferenceStore.getAppInstance().preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Package-private so the static addCredits can call it; it reads the stored value each time
     * rather than caching it, and shows 0 when nothing is stored.
     */
    void showCredits() {
        ((TextView) findViewById(R.id.coinCount)).setText(
                String.valueOf(PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0)));
    }

    @Override
    public final View getSnackBarView() {
        return findViewById(R.id.main);
    }
}
