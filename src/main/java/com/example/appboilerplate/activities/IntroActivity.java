package com.example.appboilerplate.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.utils.PreferenceStore;

/** The onboarding after the first language choice; its button marks onboarding done and opens the trial paywall (pro: home). */
public class IntroActivity extends AdBaseActivity {

    @Override
    public int getScreenId() {
        return 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.get_started).setOnClickListener(v -> {
            PreferenceStore.getAppInstance().saveBoolean("IS_ONBOARDING_DONE", true);
            // The trial paywall comes before home (its close and back lead home); a pro user goes straight home.
            startActivity(new Intent(this, app.logging.CodecLogger.isProPurchased() ? HomeDrawersActivity.class : TrialActivity.class));
            finish();
        });
    }
}
