package com.example.appboilerplate.ai_module;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

import app.ai.listeners.AppUpdateResultHandler;
import app.ai.listeners.CallbackAdapter;
import app.ai.listeners.MenuItemClickListener;
import app.ui.ClickActionListener;
import app.ui.binding.HomeDrawersBinding;
import com.dorberia.wallpaper.R;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.utils.WallpaperMakerHelper;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Second home screen of the AI tools (screen AI_MAIN_2), with the rate-us dialog (ActionClickListener
 * kind 12).
 */
public class MainAI2Activity extends AdBaseActivity {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_STATE = 0;
    public static final boolean DEFAULT_FLAG_VALUE = false;

    // Stars given in the rating dialog; read when the dialog's button is hit.
    public float rating;
    public ActionBarDrawerToggle drawerToggle;
    // Built with the activity, as it registers its result launchers before the activity starts.
    public final WallpaperMakerHelper makeWallpaperHelper = new WallpaperMakerHelper(this);

    // The screen's views (its drawer among them).
    public HomeDrawersBinding binding;
    // Checks for app updates on create (start one) and on resume (resume one in progress); see AppUpdateResultHandler.
    public AppUpdateManager appUpdateManager;
    public final int updateRequestCode = 1100;

    public HomeDrawersBinding getBinding() {
        return binding;
    }

    @Override
    public int getScreenId() {
        return 26;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeDrawersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().findViewById(R.id.menu_button).setOnClickListener(new ClickActionListener(this, -1));
        // The drawer holds this screen's menu (MenuItemClickListener ids 0..5); the home's own entries, menu and
        // search row are not its (nothing here answers them).
        findViewById(R.id.nav_ai_tools).setVisibility(View.GONE);
        findViewById(R.id.nav_ai_cut_out).setVisibility(View.GONE);
        findViewById(R.id.nav_view).setVisibility(View.GONE);
        ((View) binding.searchField.getParent()).setVisibility(View.GONE);
        binding.homeTitle.setText(R.string.ai_tools);
        int[] items = {R.id.nav_remove_ads, R.id.nav_credits, R.id.nav_ai_wall_art, R.id.nav_create_wallpaper,
                R.id.nav_market_place, R.id.nav_pro};
        for (int id = 0; id < items.length; id++) {
            findViewById(items[id]).setOnClickListener(new MenuItemClickListener(this, id));
        }
        appUpdateManager = com.bumptech.glide.d_2.m(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CallbackAdapter(new AppUpdateResultHandler(this, 1), 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CallbackAdapter(new AppUpdateResultHandler(this, 0), 1));
    }
}
