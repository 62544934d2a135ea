package com.example.appboilerplate.activities;

import android.os.Bundle;

import com.dorberia.wallpaper.R;

/** The home screen with the drawer of wallpaper groups. */
public class HomeDrawersActivity extends AdBaseActivity {
    public static int DEFAULT_MODE;

    @Override
    public int getScreenId() {
        return 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_drawers);
    }
}
