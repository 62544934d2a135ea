/*
 * Lays out the remove-ads screen edge to edge and gives its root view an insets listener. It then
 * wires the four buttons to one click-listener class told apart by the index 0 to 3, and adds a
 * back-press callback of kind 1.
 */
package com.example.appboilerplate.activities;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.dorberia.wallpaper.R;

import app.ui.BackPressCallback;

/**
 * Remove-ads purchase screen: close, terms, policy and the remove_ads purchase
 * (RemoveAdsClickListener 0..3); back offers the discount dialog unless ads are already removed.
 */
public class RemoveAdsActivity extends AdBaseActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final int getScreenId() {
        return 14;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_remove_ads);
        // EdgeToEdge lets content draw under the system bars; the listener on the root view is
        // handed the bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(0));
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the screen is started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
        findViewById(R.id.close).setOnClickListener(new RemoveAdsClickListener(this, 0));
        findViewById(R.id.terms).setOnClickListener(new RemoveAdsClickListener(this, 1));
        findViewById(R.id.policy).setOnClickListener(new RemoveAdsClickListener(this, 2));
        findViewById(R.id.removeAd).setOnClickListener(new RemoveAdsClickListener(this, 3));
    }

    @Override
    public final View getSnackBarView() {
        return findViewById(R.id.main);
    }
}
